/*
 * Stores and reads API settings in a shared PreferencesStore, each under a key made of this
 * class's simple name plus a suffix, such as "ApiPreferences_api_retry_delay". Renaming the class
 * changes every key, so values saved under the old name are no longer found.
 */
package app.prefs

import app.prefs2.PreferencesStore
import app.settings.ApiSettings

class ApiPreferences(
    val settings: PreferencesStore
) : ApiSettings {

    /**
     * Falls back to 3 * 1000L, which is 3000, when nothing is stored under this key.
     */
    fun getApiRetryDelay(): Long? =
        settings.getLong("${ApiPreferences::class.simpleName}_api_retry_delay", 3 * 1000L)

    fun getBaseUrlList(): List<String>? =
        settings.getString("${ApiPreferences::class.simpleName}_base_url_list_v3")?.split(",")?.filter { it.isNotEmpty() }

    /**
     * A URL that itself contains a comma would be split into two entries when read back.
     */
    fun setBaseUrlList(list: List<String>) {

        // An empty list removes the key instead of storing an empty string.
        if (list.isNotEmpty()) {
            settings.putString(
                "${ApiPreferences::class.simpleName}_base_url_list_v3",
                list.joinToString(","),
            )
        } else {
            settings.remove("${ApiPreferences::class.simpleName}_base_url_list_v3")
        }
    }

    fun getYandexBannerId(): String? = settings.getString(
        "${ApiPreferences::class.simpleName}_yandex_banner_id",
    )

    fun setYandexBannerId(banner: String?) {
        // Null and empty both remove the key, so a value is stored only when it has content.
        if (banner.isNullOrEmpty()) {
            settings.remove("${ApiPreferences::class.simpleName}_yandex_banner_id")
        } else {
            settings.putString("${ApiPreferences::class.simpleName}_yandex_banner_id", banner)
        }
    }
}
