package app.targets3

/**
 * Asks the server for the updates of the loaded targets (v1/target/list/update/get).
 */
internal object ResetState : SettingsEvent
