package app.typetokens2

import app.settings.NotificationSettings
import org.kodein.type.TypeReference as r_2

/**
 * Token for NotificationSettings; the Int constructor ignores its argument and delegates.
 */
internal class ItemTypeToken() : r_2<NotificationSettings>() {
    constructor(ignored: Int) : this()
}
