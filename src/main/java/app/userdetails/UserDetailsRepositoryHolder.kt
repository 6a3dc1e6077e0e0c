package app.userdetails

import app.actionhistory2.GroupRepository
import app.common.callback.RepositorySource

/**
 * Holds the GroupRepository that LoadUserDetailsFlow reads the stored user through.
 */
class UserDetailsRepositoryHolder(val repository: GroupRepository) : RepositorySource()
