package targetstore

import app.targets3.SettingsEvent

/**
 * First load of the targets tab: TargetListStore reads its cache ("first_load_cache") and then
 * loads the first page from the server.
 */
object LoadSettings : SettingsEvent
