package app.settings

/**
 * The balance settings store as the use cases see it; its one implementation is
 * app.prefs.BalancePreferences, which the use cases cast it to.
 */
interface BalanceSettings
