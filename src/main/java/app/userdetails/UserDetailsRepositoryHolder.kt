/*
 * Exposes the user stored through a GroupRepository as a cold flow. Each collection runs a new
 * LoadUserDetailsFlow, which emits the stored user, if any, then completes.
 */
package app.userdetails

import app.actionhistory2.GroupRepository
import app.usecase.RepositorySource
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserDetailsRepositoryHolder(val repository: GroupRepository) : RepositorySource<GroupRepository>() {

    /** The user kept in the database. */
    operator fun invoke(): Flow<UserDetailedModel> = flow { LoadUserDetailsFlow(this@UserDetailsRepositoryHolder)(this) }
}
