/*
 * Captures NotificationSettings, the same type argument as AutostartSettingsToken, via superType.
 */
package app.bindings

import app.settings.NotificationSettings
import org.kodein.type.TypeReference

internal class NotificationSettingsToken() : TypeReference<NotificationSettings>() {
    constructor(ignored: Int) : this()
}
