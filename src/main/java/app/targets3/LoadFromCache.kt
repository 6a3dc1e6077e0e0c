package app.targets3

/**
 * Shows the cached target list (table Target) before the first page comes from the server.
 */
internal object LoadFromCache : SettingsAction
