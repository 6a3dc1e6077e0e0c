package app.targets2

import app.base.GetTargetAction
import app.base.TargetIdQuery
import app.collect.LogEvent
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import crashlytics.CrashlyticsController
import log.ApiException

/**
 * The actor of TargetStore: LoadTarget asks the server for the target (v1/target/get) and puts it
 * into the store's state. StartupLoadEffect has nothing to fetch: the screen starts from the
 * target it was opened with. A failure goes to the store's handleError (a target that no longer
 * exists answers NotExists).
 */
class TargetActor(
    private val targetGetUseCase: GetTargetAction,
    private val crashlyticsController: CrashlyticsController,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean =
        action::class.java == LoadTarget::class.java || action === StartupLoadEffect

    override fun handle(action: Action) {
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        if (action !is LoadTarget) {
            return QueuedMiddlewareResult(null, null)
        }
        checkActive()
        var result: TargetsFilterAction? = null
        try {
            targetGetUseCase(TargetIdQuery(action.targetId)).collect { target ->
                result = ModelListLoadComplete(listOf(target))
            }
        } catch (e: Throwable) {
            crashlyticsController.log(
                LogEvent(
                    "${TargetActor::class.simpleName}\n${if (e is ApiException) e.errorMessage() else e.message}",
                    e,
                )
            )
            throw e
        }
        checkActive()
        return QueuedMiddlewareResult(result, null)
    }
}
