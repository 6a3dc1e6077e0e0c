package app.typetokens2

import app.prefs2.PreferencesStore
import org.kodein.type.TypeReference as r_2

/**
 * Same PreferencesStore type argument as four other tokens; only the class differs.
 */
internal class DetailTypeToken() : r_2<PreferencesStore>() {
    constructor(ignored: Int) : this()
}
