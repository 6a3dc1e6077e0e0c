/*
 * Turns saving the given user into a cold flow: nothing is written until it is collected, and each
 * collection inserts again.
 */
package app.userdetails

import app.actionhistory2.GroupRepository
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserDetailsRepositoryHolder2(val repository: GroupRepository) : RepositorySource<GroupRepository>() {

    /** Keeps the user in the database. */
    operator fun invoke(params: UserParams): Flow<Unit> = flow { UserDetailsFlow(this@UserDetailsRepositoryHolder2, params)(this) }
}
