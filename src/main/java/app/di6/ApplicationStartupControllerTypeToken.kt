/*
 * Kodein type reference capturing the nullable ApplicationStartupController type; the Int
 * constructor ignores its argument.
 */
package app.di6

import account.data.ApplicationStartupController
import org.kodein.type.TypeReference

internal class ApplicationStartupControllerTypeToken() : TypeReference<ApplicationStartupController?>() {
    constructor(i: Int) : this()
}
