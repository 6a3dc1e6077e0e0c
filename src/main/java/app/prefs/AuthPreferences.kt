/*
 * Keeps auth session values in a shared PreferencesStore under keys prefixed with this class's
 * simple name. Tokens and the application id are only read here. The user id is only written here.
 * clearSession removes all four keys together.
 */
package app.prefs

import app.prefs2.PreferencesStore
import app.settings.AuthSettings

class AuthPreferences(
    val settings: PreferencesStore
) : AuthSettings {

    fun getAccessToken(): String? = settings.getString(
        "${AuthPreferences::class.simpleName}_access_token"
    )

    fun getRefreshToken(): String? = settings.getString(
        "${AuthPreferences::class.simpleName}_refresh_token"
    )

    fun getApplicationId(): String? = settings.getString(
        "${AuthPreferences::class.simpleName}_application_id"
    )

    fun setUserId(userId: String?) {
        // Null or empty removes the key rather than storing a blank id.
        if (userId.isNullOrEmpty()) {
            settings.remove("${AuthPreferences::class.simpleName}_user_id")
        } else {
            settings.putString("${AuthPreferences::class.simpleName}_user_id", userId)
        }
    }

    /**
     * Removes all four session keys, including the tokens and the application id that this class
     * only reads.
     */
    suspend fun clearSession() {
        settings.remove("${AuthPreferences::class.simpleName}_application_id")
        settings.remove("${AuthPreferences::class.simpleName}_user_id")

        settings.remove("${AuthPreferences::class.simpleName}_access_token")
        settings.remove("${AuthPreferences::class.simpleName}_refresh_token")
    }
}
