/*
 * Writes one VK value into a shared PreferencesStore under a class-prefixed key.
 */
package app.prefs

import app.prefs2.PreferencesStore
import app.settings.VkSettings

class VkPreferences(
    val settings: PreferencesStore
) : VkSettings {

    fun setLorroTo(lorroTo: String?) {
        // The value is stored under the key ending in _vk_application_id.
        settings.putString(
            "${VkPreferences::class.simpleName}_vk_application_id",
            lorroTo
        )
    }
}
