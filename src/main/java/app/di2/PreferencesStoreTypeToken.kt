/*
 * Kodein type reference capturing PreferencesStore for type-keyed bindings and lookups.
 */
package app.di2

import app.prefs2.PreferencesStore
import org.kodein.type.TypeReference

internal class PreferencesStoreTypeToken : TypeReference<PreferencesStore>()
