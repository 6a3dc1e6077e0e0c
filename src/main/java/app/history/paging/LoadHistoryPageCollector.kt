/*
 * Serves as the body of the flow built in HistoryPageUseCase. It passes all four HistoryPageParams
 * fields unchanged to fetchItems and emits the returned list to the collector. If fetchItems
 * throws, nothing is emitted and the exception reaches the flow's collector.
 */
package app.history.paging

import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadHistoryPageCollector (
    private val useCase: HistoryPageUseCase,
    private val params: HistoryPageParams
) : suspend (FlowCollector<List<TargetModel>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<TargetModel>>) {
        useCase.repository
            .fetchItems(
                count = params.count,
                lastItemId = params.lastItemId,
                lastItemCreated = params.lastItemCreated,
                exceptIdList = params.exceptIdList
            )
            .also {
                collector.emit(it)
            }
    }
}
