package app.target

import app.base.LoadTargetsAction
import app.collect.LogEvent
import app.flow.ModelCollector
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targets3.SettingsAction
import app.targets3.TargetListCacheAction
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import crashlytics.CrashlyticsController
import kotlin.jvm.internal.Ref

internal class TargetListCacheLoader(
    private val targetListGetCacheUseCase: LoadTargetsAction,
    private val crashlyticsController: CrashlyticsController
) : QueuedMiddleware<SettingsAction, TargetListCacheAction>() {
    /**
     * Exact class match, so subclasses of TargetListCacheAction are not handled here.
     */
    override fun canHandle(action: SettingsAction): Boolean {
        return action::class.java == TargetListCacheAction::class.java
    }

    override fun handle(action: TargetListCacheAction) {

    }

    override suspend fun execute(action: TargetListCacheAction): QueuedMiddlewareResult {
        return loadTargetList()
    }

    private suspend fun loadTargetList(): QueuedMiddlewareResult {
        // The active state is checked both before and after the suspending load.
        checkActive()
        val result = Ref.ObjectRef<HistoryAction?>()
        // The error lambda only logs and adds no action.
        e_2.h(targetListGetCacheUseCase.cache()) {
            crashlyticsController.log(
                LogEvent(
                    "${TargetListCacheLoader::class.simpleName}\n${it.message}",
                    it,
                    4
                )
            )
        }
            .collect(ModelCollector(13, this, result))
        checkActive()
        // result.element stays null if the collector never set it.
        return f_2.q(result.element)
    }
}
