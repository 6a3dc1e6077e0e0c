package app.target

import account.data.AppInitializer
import app.history.paging.HistoryPageUseCase
import app.collect.LogEvent
import app.flow2.FlowDispatcher
import app.history.paging.HistoryPageParams
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targets3.LoadMore
import app.targets3.SettingsAction
import com.bumptech.glide.d_2
import crashlytics.CrashlyticsController
import kotlin.jvm.internal.Ref
import log.ApiException
import log.InfoLogEntry

class TargetListFetcher(
    private val targetListGetUseCase: HistoryPageUseCase,
    private val applicationInitializationController: AppInitializer,
    private val crashlyticsController: CrashlyticsController
) : QueuedMiddleware<SettingsAction, LoadMore>() {

    override fun canHandle(action: SettingsAction): Boolean {
        return action::class.java == LoadMore::class.java
    }

    override fun handle(action: LoadMore) {

    }

    override suspend fun execute(action: LoadMore): QueuedMiddlewareResult {
        return fetchTargetList(action)
    }

    private suspend fun fetchTargetList(action: LoadMore): QueuedMiddlewareResult {
        val result = Ref.ObjectRef<HistoryAction?>()
        val list = ArrayList<Action>()
        // Paging comes from the action: perPageLimit, the last item's id and created value, and
        // exceptIdList.
        d_2.b(
            d_2.c(
                targetListGetUseCase.transform(
                    HistoryPageParams(
                        action.perPageLimit,
                        action.lastItemId,
                        action.lastItemCreated,
                        action.exceptIdList
                    )
                )
            ) {
                // Every error is logged first; ApiException uses errorMessage, anything else uses
                // message.
                crashlyticsController.log(
                    LogEvent(
                        if (it is ApiException) {
                            "${TargetListFetcher::class.simpleName}\n${it.errorMessage}"
                        } else {
                            "${TargetListFetcher::class.simpleName}\n${it.message}"
                        },
                        it,
                        5
                    )
                )
                // The lambda yields null for InfoLogEntry, and otherwise the timestamp from
                // loadInitTimestamp.
                if (it is InfoLogEntry) {
                    null
                } else {
                    applicationInitializationController.loadInitTimestamp()
                }
            },
            ThrowableCollector(this, list)
        )
            .collect(FlowDispatcher(this, result, action, 9))
        // The active check happens here only, after collecting and before the result is built.
        checkActive()
        // result.element is null if nothing set it, and list is copied into the result.
        return QueuedMiddlewareResult(result.element, list.toList())
    }
}
