/*
 * Queued middleware that loads the next page of targets for a LoadMore action and turns the
 * outcome into a list-loading result. The page request is built from the action's page limit, last
 * item id, last item creation time and excluded ids. Every failure is logged. A failure other than
 * InfoLogEntry is retried after a delay, with no cap on attempts, while an InfoLogEntry falls
 * through to catch. A successful page becomes a ModelListLoadMoreComplete, which carries the same
 * page limit.
 */
package app.target

import account.data.AppInitializer
import app.history.paging.HistoryPageUseCase
import app.collect.LogEvent
import app.history.paging.HistoryPageParams
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targets3.LoadMore
import app.target2.TargetedFailure
import app.targets3.ModelListLoadMoreComplete
import app.targets3.StaticCancellableMessage
import app.targets3.TargetsSelectionDeselectAllAction
import errors.displayMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import crashlytics.CrashlyticsController
import kotlin.jvm.internal.Ref
import log.ApiException
import log.InfoLogEntry

internal class TargetListFetcher(
    private val targetListGetUseCase: HistoryPageUseCase,
    private val applicationInitializationController: AppInitializer,
    private val crashlyticsController: CrashlyticsController
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        return action::class.java == LoadMore::class.java
    }

    override fun handle(action: Action) {

    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return fetchTargetList(action as LoadMore)
    }

    private suspend fun fetchTargetList(action: LoadMore): QueuedMiddlewareResult {
        // Null if the flow completes without emitting a page.
        val result = Ref.ObjectRef<HistoryAction?>()
        val list = ArrayList<Any>()
        targetListGetUseCase.transform(
            HistoryPageParams(
                action.perPageLimit,
                action.lastItemId,
                action.lastItemCreated,
                action.exceptIdList
            )
        )
            .retryWhen { it, _ ->
                crashlyticsController.log(
                    LogEvent(
                        if (it is ApiException) {
                            "${TargetListFetcher::class.simpleName}\n${it.errorMessage()}"
                        } else {
                            "${TargetListFetcher::class.simpleName}\n${it.message}"
                        },
                        it
                    )
                )
                // An InfoLogEntry ends the load; any other failure is asked again after
                // loadInitTimestamp().
                if (it is InfoLogEntry) {
                    // Returning false passes the error downstream to catch instead of restarting
                    // the request.
                    false
                } else {
                    // delay reads the returned value as milliseconds and waits that long before
                    // the request is started again.
                    delay(applicationInitializationController.loadInitTimestamp())
                    true
                }
            }
            .catch {
                // A load that is not asked again stops the list loading. An InfoLogEntry aborts
                // with its message; any other error becomes a message when it has text to show.
                result.element = TargetsSelectionDeselectAllAction
                if (it is InfoLogEntry) {
                    // The throw leaves fetchTargetList, so the deselect-all action set just above
                    // is never returned on this path.
                    throw TargetedFailure(it.displayMessage())
                }
                it.displayMessage()?.let { message -> list.add(StaticCancellableMessage(message)) }
            }
            .collect { targets ->
                checkActive()
                // Each emitted page overwrites the result, so the last page emitted is the one
                // returned.
                result.element = ModelListLoadMoreComplete(targets, action.perPageLimit)
            }
        checkActive()
        return QueuedMiddlewareResult(result.element, list.toList())
    }
}
