package app.history.paging

import kotlinx.coroutines.flow.FlowCollector

internal class LoadHistoryPageCollector (
    private val useCase: HistoryPageUseCase,
    private val params: HistoryPageParams
) : suspend (FlowCollector<ItemList>) -> Unit {
    /**
     * Emits exactly one value, the fetched page, after fetchItems returns. An exception from
     * fetchItems reaches the collector's caller and nothing is emitted.
     */
    override suspend operator fun invoke(collector: FlowCollector<ItemList>) {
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
