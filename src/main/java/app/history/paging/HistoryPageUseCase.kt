/*
 * Turns a page request into a cold Flow: each collection runs LoadHistoryPageCollector, which
 * fetches from the repository and emits the resulting list once. transform returns exactly what
 * invoke does.
 */
package app.history.paging

import app.history4.ItemsApiRepository
import app.usecase.RepositorySource
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class HistoryPageUseCase (
    val repository: ItemsApiRepository
) : RepositorySource<ItemsApiRepository>() {

    /** One page of the target list (v3/target/list/get), emitted once per collection. */
    operator fun invoke(params: HistoryPageParams): Flow<List<TargetModel>> =
        flow { LoadHistoryPageCollector(this@HistoryPageUseCase, params)(this) }

    fun transform(params: HistoryPageParams): Flow<List<TargetModel>> = invoke(params)
}
