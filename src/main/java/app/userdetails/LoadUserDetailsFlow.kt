package app.userdetails

import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the stored user through the repository's database, emits exactly one model, then
 * completes.
 */
internal class LoadUserDetailsFlow(
    private val holder: UserDetailsRepositoryHolder
) : suspend (FlowCollector<UserDetailedModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserDetailedModel>) {
        val repo = holder.repository
        val result = repo.database.execute({ dao ->
            dao.getUser()
        }, repo.collector)
        collector.emit(result)
    }
}
