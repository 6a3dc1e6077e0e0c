package app.settings.flow

import kotlinx.coroutines.flow.FlowCollector

// Flow body that loads the value from the repository and emits it once.
internal class SourceCollector(private val source: RepositorySource) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val unreadCount = source.repository.loadUnreadCount()
        collector.emit(unreadCount)
    }
}
