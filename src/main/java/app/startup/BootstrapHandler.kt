package app.startup

import account.data.AppInitializer
import app.base.GetTargetAction
import app.base.TargetIdQuery
import app.reducers.StoreException
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targets2.LoadTarget
import app.targets2.ModelListLoadComplete
import crashlytics.CrashlyticsController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import log.ApiException
import log.InfoLogEntry

/**
 * A middleware that loads the target requested by [LoadTarget] and returns it
 * together with the errors collected while loading.
 */
class BootstrapHandler(
    val targetGetUseCase: GetTargetAction,
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController,
) : QueuedMiddleware() {
    /**
     * Exact class match: subclasses of LoadTarget are not handled here.
     */
    override fun canHandle(action: Action): Boolean = action.javaClass == LoadTarget::class.java

    override suspend fun execute(
        action: Action,
    ): QueuedMiddlewareResult = bootstrap(action as LoadTarget)

    suspend fun bootstrap(action: LoadTarget): QueuedMiddlewareResult {
        // Stop before starting the load if the coroutine was already cancelled.
        checkActive()
        // Keeps the last value the flow emitted; stays null if nothing was emitted.
        var result : HistoryAction? = null
        val errors = mutableListOf<Throwable>()
        // A failure is recorded with this class's name as its first line, with ApiException giving
        // its errorMessage() text.
        targetGetUseCase(TargetIdQuery(action.targetId))
            .retryWhen { reason, _ ->
                crashlyticsController.recordException(
                    StoreException(
                        when (reason) {
                            is ApiException -> "${BootstrapHandler::class.simpleName}\n${reason.errorMessage()}"
                            else -> "${BootstrapHandler::class.simpleName}\n${reason.message}"
                        },
                        reason,
                    )
                )

                // Info entries are only reported; any other failure is retried after loadInitTimestamp() ms.
                when (reason) {
                    is InfoLogEntry -> false
                    else -> {
                        delay(applicationInitializationController.loadInitTimestamp())
                        true
                    }
                }
            }
            .catch { reason ->
                errors.add(reason)
            }
            .collect {
                result = ModelListLoadComplete(listOf(it))
            }
        // Check again so a cancelled load returns no result.
        checkActive()
        // Errors are copied, so the result does not change if the local list does.
        return QueuedMiddlewareResult(
            intent = result,
            effectList = errors.toList()
        )
    }

    override fun handle(action: Action) {

    }

}
