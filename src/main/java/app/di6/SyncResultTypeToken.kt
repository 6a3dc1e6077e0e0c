/*
 * Captures TargetSettingsStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import org.kodein.type.TypeReference
import targetsettings.TargetSettingsStore

internal class SyncResultTypeToken : TypeReference<TargetSettingsStore>()
