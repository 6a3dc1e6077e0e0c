/*
 * Emits exactly one value, the user details returned by the repository's loadUserDetails, then
 * completes; if that call throws, the flow ends without emitting.
 */
package app.userdetails

import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsFlow(
    private val holder: SettingsRepositoryHolder
) : suspend (FlowCollector<UserDetailedModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserDetailedModel>) {
        val repo = holder.repository
        val result = repo.loadUserDetails()
        collector.emit(result)
    }
}
