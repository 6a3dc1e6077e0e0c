package app.target

import adapters.bridge.GroupHistorySource
import app.base.LoadTargetAction
import app.base.MapTargetsAction
import app.base.TargetIdParams
import app.flow2.FlowDispatcher
import app.solroto.SolroToCacheSource
import app.historycache.HistoryCacheSource
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targetsetting.TargetIdUseCase
import app.targets3.SettingsAction
import app.targets3.TargetDelete
import com.bumptech.glide.d_2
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
) : QueuedMiddleware<SettingsAction, TargetDelete>() {

    /**
     * Exact class match, so subclasses of TargetDelete are not routed here.
     */
    override fun canHandle(action: SettingsAction): Boolean {
        return action::class.java == TargetDelete::class.java
    }

    /**
     * Empty, because all the work runs in the suspending execute.
     */
    override fun handle(action: TargetDelete) {

    }

    override suspend fun execute(action: TargetDelete): QueuedMiddlewareResult {
        return deleteTargets(action)
    }

    private suspend fun deleteTargets(action: TargetDelete): QueuedMiddlewareResult {
        checkActive()
        // Both are filled by the flow; result may stay null and list may stay empty.
        val result = Ref.ObjectRef<HistoryAction?>()
        val list = ArrayList<Action>()
        // ReportAndCollectErrorLambda shares result and list with the collector, so errors feed
        // the same output.
        d_2.b(
            d_2.a(targetDeleteUseCase.transform(TargetIdParams(action.targetId))),
            ReportAndCollectErrorLambda(this, result, list)
        )
            .collect(FlowDispatcher(this, action, result, 10))
        checkActive()
        // toList copies, so the returned result does not share the mutable buffer.
        return QueuedMiddlewareResult(result.element, list.toList())
    }
}
