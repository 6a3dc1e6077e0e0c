package app.userdetails

import app.actionhistory2.GroupRepository
import app.common.callback.RepositorySource

/**
 * Holds the GroupRepository that UserDetailsFlow inserts the user through.
 */
class UserDetailsRepositoryHolder2(val repository: GroupRepository) : RepositorySource()
