/*
 * Wraps a UserDetailsRepository as a repository source and exposes its user details as a cold
 * flow. Each collection builds a new SettingsFlow, so the repository is called once per collector.
 */
package app.userdetails

import app.usecase.RepositorySource
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.history4.UserDetailsRepository

class SettingsRepositoryHolder(val repository: UserDetailsRepository) : RepositorySource<UserDetailsRepository>() {

    /** The signed-in user as the server has it (`v1/user/detailed`). */
    fun getServices(): Flow<UserDetailedModel> = flow { SettingsFlow(this@SettingsRepositoryHolder)(this) }
}
