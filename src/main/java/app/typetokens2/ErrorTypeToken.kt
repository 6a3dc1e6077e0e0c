/*
 * Captures PreferencesStore as a Kodein TypeReference through its generic superclass.
 */
package app.typetokens2

import app.prefs2.PreferencesStore
import org.kodein.type.TypeReference

internal class ErrorTypeToken() : TypeReference<PreferencesStore>() {
    constructor(ignored: Int) : this()
}
