/*
 * Kodein TypeReference that captures CoroutineDispatcher; the Int constructor ignores its argument
 * and matches the no-argument one.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatchers
import org.kodein.type.TypeReference

internal class UserSettingsTypeToken() : TypeReference<CoroutineDispatchers>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
