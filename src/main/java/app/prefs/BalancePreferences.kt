package app.prefs

import app.prefs2.PreferencesStore
import app.settings.BalanceSettings

class BalancePreferences(
    val settings: PreferencesStore
) : BalanceSettings {

    /**
     * The id of the newest balance history item the user has seen; null when never set.
     */
    fun getBalanceHistoryLastViewedId(): String? =
        settings.getString("${BalancePreferences::class.simpleName}_balance_history_last_viewed_id")

    fun setBalanceHistoryLastViewedId(id: String) {
        settings.putString("${BalancePreferences::class.simpleName}_balance_history_last_viewed_id", id)
    }

    /**
     * Removes the key, so the next read behaves as if it was never set.
     */
    fun clearBalanceHistoryLastViewedId() {
        settings.remove(
            "${BalancePreferences::class.simpleName}_balance_history_last_viewed_id"
        )
    }
}
