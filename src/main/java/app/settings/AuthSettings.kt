package app.settings

/**
 * The auth settings store as the use cases see it; its one implementation is
 * app.prefs.AuthPreferences, which the use cases cast it to.
 */
interface AuthSettings
