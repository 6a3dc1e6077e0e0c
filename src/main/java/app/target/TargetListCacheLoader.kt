/*
 * Queued middleware that answers the exact LoadFromCache action by reading the cached target list.
 * loadTargetList collects the cache flow and keeps the last emitted list, wrapped as a
 * CacheModelListLoadComplete. A cache error is only logged, so the result then carries a null
 * action, or the last list emitted before the failure. No messages are ever returned.
 */
package app.target

import app.base.LoadTargetsAction
import app.collect.LogEvent
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.store.Action
import app.targets3.CacheModelListLoadComplete
import app.targets3.LoadFromCache as TargetListCacheAction
import kotlinx.coroutines.flow.catch
import crashlytics.CrashlyticsController
import kotlin.jvm.internal.Ref

internal class TargetListCacheLoader(
    private val targetListGetCacheUseCase: LoadTargetsAction,
    private val crashlyticsController: CrashlyticsController
) : QueuedMiddleware() {
    override fun canHandle(action: Action): Boolean {
        return action::class.java == TargetListCacheAction::class.java
    }

    override fun handle(action: Action) {

    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        // Nothing from the action is used, so it is neither cast nor passed on.
        return loadTargetList()
    }

    private suspend fun loadTargetList(): QueuedMiddlewareResult {
        // checkActive runs before the read, after each emitted list and again before the result is
        // built.
        checkActive()
        val result = Ref.ObjectRef<HistoryAction?>()
        targetListGetCacheUseCase.cache()
            .catch {
                crashlyticsController.log(
                    LogEvent(
                        "${TargetListCacheLoader::class.simpleName}\n${it.message}",
                        it
                    )
                )
            }
            .collect { targets ->
                checkActive()
                // The cached list shows while the first page is requested.
                result.element = CacheModelListLoadComplete(targets)
            }
        checkActive()
        return QueuedMiddlewareResult(result.element, null)
    }
}
