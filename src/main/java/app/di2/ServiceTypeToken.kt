/*
 * Public Kodein TypeReference that captures ApplicationScope; the Int constructor ignores its
 * argument.
 */
package app.di2

import app.scope.ApplicationScope
import org.kodein.type.TypeReference

class ServiceTypeToken() : TypeReference<ApplicationScope>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
