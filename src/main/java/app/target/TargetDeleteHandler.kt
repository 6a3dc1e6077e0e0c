/*
 * Queued middleware that deletes one target on the server and then clears the caches that hold it.
 * execute hands the TargetDelete action to deleteTargets, which runs the delete flow and does the
 * cache work for each value that flow emits. Errors from the delete flow go to
 * ReportAndCollectErrorLambda together with the result holder and message list that deleteTargets
 * returns. Errors from a cache step are only logged. The returned QueuedMiddlewareResult pairs
 * whatever action ended up in result with a copy of the collected messages.
 */
package app.target

import adapters.bridge.GroupHistorySource
import app.base.LoadTargetAction
import app.base.MapTargetsAction
import app.base.TargetIdParams
import app.base.TargetModelList
import app.collect.LogEvent
import app.flow.CachedFlow
import app.solroto.SolroToCacheSource
import app.historycache.HistoryCacheSource
import app.historycache.request.CacheParameters
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targetsetting.LoadTargetIdFlow
import app.targetsetting.TargetIdUseCase
import app.targetsetting.TargetIdParams as TargetSettingIdParams
import app.targets3.StaticCancellableMessage
import app.targets3.TargetDelete
import app.targets3.TargetDeleteComplete
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.catch
import crashlytics.CrashlyticsController
import kotlin.jvm.internal.Ref

class TargetDeleteHandler(
    private val targetDeleteUseCase: LoadTargetAction,
    private val targetListUpdateCacheUseCase: MapTargetsAction,
    private val targetSettingListDeleteCacheUseCase: TargetIdUseCase,
    private val actionHistoryDeleteCacheUseCase: HistoryCacheSource,
    private val solroToDeleteCacheUseCase: SolroToCacheSource,
    private val groupHistoryDeleteCacheUseCase: GroupHistorySource,
    val crashlyticsController: CrashlyticsController
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        // Compares exact runtime classes, so a subclass of TargetDelete is not accepted.
        return action::class.java == TargetDelete::class.java
    }

    override fun handle(action: Action) {

    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        // The cast relies on canHandle having accepted the action; any other type would throw
        // ClassCastException here.
        return deleteTargets(action as TargetDelete)
    }

    private suspend fun deleteTargets(action: TargetDelete): QueuedMiddlewareResult {
        checkActive()
        // Stays null if the delete flow completes without emitting, so the returned action is then
        // null.
        val result = Ref.ObjectRef<Any?>()
        val list = ArrayList<StaticCancellableMessage>()
        targetDeleteUseCase.transform(TargetIdParams(action.targetId))
            .catch { ReportAndCollectErrorLambda(this@TargetDeleteHandler, result, list)(it) }
            .collect {
                checkActive()
                // Deleted on the server: the cached list keeps the other targets (up to the page
                // limit), the target's cached action, friend and group histories and its settings
                // are cleared, each step collected before the next, and the target leaves the list.
                val remainingTargets = ArrayList<TargetModel>()
                // Example: modelList ids [1, 2, 3, 4], targetId 2 and perPageLimit 2 keep [1, 3];
                // the limit is checked after each add, so the loop stops as soon as the kept list
                // reaches the limit.
                for (model in action.modelList) {
                    if (model.id != action.targetId) remainingTargets.add(model)
                    if (remainingTargets.size >= action.perPageLimit) break
                }
                // Each collect {} suspends until that cache flow completes and discards what it
                // emits, which is what keeps the cache steps in this order.
                targetListUpdateCacheUseCase.observeModels(TargetModelList(remainingTargets.toList())).catch { logCacheError(it) }.collect {}
                actionHistoryDeleteCacheUseCase.createFlow(CacheParameters(ActionHistoryCacheParametersModel(action.targetId))).catch { logCacheError(it) }.collect {}
                solroToDeleteCacheUseCase.createFlow(CacheParameters(SolroToCacheParametersModel(action.targetId))).catch { logCacheError(it) }.collect {}
                groupHistoryDeleteCacheUseCase.createFlow(CacheParameters(GroupHistoryCacheParametersModel(action.targetId))).catch { logCacheError(it) }.collect {}
                CachedFlow(LoadTargetIdFlow(targetSettingListDeleteCacheUseCase, TargetSettingIdParams(action.targetId))::invoke).catch { logCacheError(it) }.collect {}
                // Set only after every cache step has run; if the delete flow emits more than
                // once, the last completion stays.
                result.element = TargetDeleteComplete(action.targetId)
            }
        checkActive()
        // result is typed Any?, so it is cast back to HistoryAction? here; toList hands the caller
        // a new list rather than the mutable one.
        return QueuedMiddlewareResult(result.element as HistoryAction?, list.toList())
    }

    /** A failed cache step is only logged under this class's name; the target still leaves the list. */
    private fun logCacheError(cause: Throwable) {
        crashlyticsController.log(LogEvent("${TargetDeleteHandler::class.simpleName}\n${cause.message}", cause))
    }
}
