/*
 * Captures NotificationSettings via superType; ProviderBinder's default branch reads it.
 */
package app.bindings

import app.settings.NotificationSettings
import org.kodein.type.TypeReference

internal class AutostartSettingsToken() : TypeReference<NotificationSettings>() {
    constructor(ignored: Int) : this()
}
