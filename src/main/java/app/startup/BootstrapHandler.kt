package app.startup

import account.data.AppInitializer
import app.base.GetTargetAction
import app.base.TargetIdQuery
import app.flow.catchError
import app.flow.onEachError
import app.reducers.StoreException
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import app.targets2.LoadTarget
import app.targets2.StartupEvent
import crashlytics.CrashlyticsController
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
) : QueuedMiddleware<StartupEvent, LoadTarget>() {
    /**
     * Exact class match: subclasses of LoadTarget are not handled here.
     */
    override fun canHandle(action: StartupEvent): Boolean = action.javaClass == LoadTarget::class.java

    override suspend fun execute(
        action: LoadTarget,
    ): QueuedMiddlewareResult = bootstrap(action)

    suspend fun bootstrap(action: LoadTarget): QueuedMiddlewareResult {
        // Stop before starting the load if the coroutine was already cancelled.
        ensureActive()
        // Keeps the last value the flow emitted; stays null if nothing was emitted.
        var result : HistoryAction? = null
        val errors = mutableListOf<Throwable>()
        // A failure is recorded with this class's name as its first line, with ApiException giving
        // its describe() text.
        targetGetUseCase(TargetIdQuery(action.targetId))
            .catchError { reason ->
                crashlyticsController.record(
                    StoreException(
                        when (reason) {
                            is ApiException -> "${BootstrapHandler::class.simpleName}\n${reason.describe()}"
                            else -> "${BootstrapHandler::class.simpleName}\n${reason.message}"
                        },
                        reason,
                    )
                )

                // Info entries are only reported; any other failure also loads the init timestamp.
                when (reason) {
                    is InfoLogEntry -> null
                    else ->  applicationInitializationController.loadInitTimestamp()
                }

            }
            .onEachError { reason ->
                errors.add(reason)
            }
            .collect {
                result = it
            }
        // Check again so a cancelled load returns no result.
        ensureActive()
        // Errors are copied, so the result does not change if the local list does.
        return QueuedMiddlewareResult(
            action = result,
            events = errors.toList()
        )
    }

    override fun handle(action: LoadTarget) {

    }

}
