package app.userdetails

import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the stored user through the repository's database, emits it (nothing while no user is
 * stored), then completes.
 */
internal class LoadUserDetailsFlow(
    private val holder: UserDetailsRepositoryHolder
) : suspend (FlowCollector<UserDetailedModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserDetailedModel>) {
        val repo = holder.repository
        val result = repo.database.runWithRetry({ dao ->
            listOfNotNull(dao.getUser())
        }, repo.collector)
        (result as List<*>).forEach { collector.emit(it as UserDetailedModel) }
    }
}
