package app.prefs

import app.prefs2.PreferencesStore
import app.settings.BalanceSettings

class BalancePreferences(
    val settings: PreferencesStore
) : BalanceSettings {

    /**
     * Removes the key, so the next read behaves as if it was never set.
     */
    fun clearBalanceHistoryLastViewedId() {
        settings.remove(
            "${BalancePreferences::class.simpleName}_balance_history_last_viewed_id"
        )
    }
}
