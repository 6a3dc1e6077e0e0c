package app.target

import adapters.bridge.GroupHistorySource
import app.base.LoadTargetAction
import app.base.MapTargetsAction
import app.base.TargetIdParams
import app.solroto.SolroToCacheSource
import app.historycache.HistoryCacheSource
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targetsetting.TargetIdUseCase
import app.targets3.StaticCancellableMessage
import app.targets3.TargetDelete
import app.targets3.TargetDeleteComplete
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

    /**
     * Exact class match, so subclasses of TargetDelete are not routed here.
     */
    override fun canHandle(action: Action): Boolean {
        return action::class.java == TargetDelete::class.java
    }

    /**
     * Empty, because all the work runs in the suspending execute.
     */
    override fun handle(action: Action) {

    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return deleteTargets(action as TargetDelete)
    }

    private suspend fun deleteTargets(action: TargetDelete): QueuedMiddlewareResult {
        checkActive()
        // Both are filled by the flow; result may stay null and list may stay empty.
        val result = Ref.ObjectRef<Any?>()
        val list = ArrayList<StaticCancellableMessage>()
        // ReportAndCollectErrorLambda shares result and list with the collector, so errors feed
        // the same output.
        targetDeleteUseCase.transform(TargetIdParams(action.targetId))
            .catch { ReportAndCollectErrorLambda(this@TargetDeleteHandler, result, list)(it) }
            .collect {
                checkActive()
                // Deleted on the server: the target leaves the list.
                result.element = TargetDeleteComplete(action.targetId)
            }
        checkActive()
        // toList copies, so the returned result does not share the mutable buffer.
        return QueuedMiddlewareResult(result.element as HistoryAction?, list.toList())
    }
}
