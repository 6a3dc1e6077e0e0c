package app.history.state

import app.pagination.PageRequest
import app.pagination.PageUseCase
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import com.ru.notifications.vk.core.model.target.TargetBriefModel
import kotlinx.coroutines.flow.first

/**
 * The loads of the targets filter store (TargetFilterViewModel): the first page (Load) and the next
 * ones (LoadMore) of the brief targets through [pageUseCase] (`v3/target/brief/list/get`), each
 * target selected when the ids chosen so far hold it. The cache read (CacheLoad) finds nothing: the
 * TargetBrief table has no queries in the build, so the network page follows it at once.
 */
internal class TargetFilterLoader(private val pageUseCase: PageUseCase) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean =
        action.javaClass == CacheLoad::class.java || action.javaClass == Load::class.java || action.javaClass == LoadMore::class.java

    override fun handle(action: Action) {}

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        checkActive()
        val result = when (action) {
            is Load -> ModelListLoadComplete(
                items(PageRequest(action.perPageLimit, null, null, null), action.initialSelectedTargetIdList),
                action.perPageLimit
            )
            is LoadMore -> ModelListLoadMoreComplete(
                items(
                    PageRequest(action.perPageLimit, action.lastItemId, action.lastItemCreated, action.exceptIdList),
                    action.initialSelectedTargetIdList
                ),
                action.perPageLimit
            )
            else -> null
        }
        checkActive()
        return QueuedMiddlewareResult(result, null)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun items(request: PageRequest, selectedIds: List<String>?): ArrayList<VeldaNixItemModel> =
        ArrayList((pageUseCase.load(request).first() as List<TargetBriefModel>).map {
            VeldaNixItemModel(it, selectedIds?.contains(it.id) == true, true)
        })
}
