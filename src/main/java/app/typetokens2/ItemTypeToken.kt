/*
 * Kodein type token capturing NotificationSettings through its generic superclass at runtime.
 */
package app.typetokens2

import app.settings.NotificationSettings
import org.kodein.type.TypeReference

internal class ItemTypeToken() : TypeReference<NotificationSettings>() {
    constructor(ignored: Int) : this()
}
