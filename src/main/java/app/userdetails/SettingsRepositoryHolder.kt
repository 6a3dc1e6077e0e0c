package app.userdetails

import app.common.callback.RepositorySource
import app.history4.UserDetailsRepository

/**
 * Supplies the UserDetailsRepository that SettingsFlow loads user details from.
 */
class SettingsRepositoryHolder(val repository: UserDetailsRepository) : RepositorySource()
