package app.settings

/**
 * The api settings store as the use cases see it; its one implementation is
 * app.prefs.ApiPreferences, which the use cases cast it to.
 */
interface ApiSettings
