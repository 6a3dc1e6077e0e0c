/*
 * Reloads the targets named in a LoadUpdate action, optionally after a wait, and writes the
 * returned models back into the cached list. Every failure is recorded to the crash controller,
 * and the request is repeated after the AppInitializer delay, so failures are retried rather than
 * returned. A successful answer is returned as ModelListLoadUpdateComplete with the targets, and
 * any message collected from a failure is passed along in the QueuedMiddlewareResult.
 */
package app.target

import account.data.AppInitializer
import crashlytics.CrashlyticsController
import app.authorization.flow.ScreenItemsFactory
import app.base.ModelListUseCase
import app.base.TargetIdsParameters
import app.base.TargetIdsUseCase
import app.collect.LogEvent
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targets3.LoadUpdate
import app.targets3.SettingsAction
import app.targets3.StaticCancellableMessage
import app.base.ModelListParameters
import app.targets3.ModelListLoadUpdateComplete
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import errors.displayMessage
import kotlinx.coroutines.delay
import log.ApiException

class TargetListUpdateHandler(
    val targetListUpdateGetUseCase: TargetIdsUseCase,
    val targetListUpdateExistedCacheUseCase: ModelListUseCase,
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController,
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        return (action as SettingsAction).javaClass == LoadUpdate::class.java
    }

    override fun handle(action: Action) {
        action as LoadUpdate
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return processListUpdate(action as LoadUpdate)
    }

    private suspend fun processListUpdate(action: LoadUpdate): QueuedMiddlewareResult {
        // A delayBeforeStart of zero or less skips both the wait and the check before it; a value
        // of 500 waits that long before the request.
        if (action.delayBeforeStart > 0) {
            checkActive()
            delay(action.delayBeforeStart)
        }

        // Runs on both paths, so the check happens after any wait and before the request is sent.
        checkActive()

        var historyAction: HistoryAction? = null
        val messagesToAppend = ArrayList<Any>()

        // The whole list of updated ids goes into one request, and the answer is a list of targets
        // rather than a single one.
        val parameters = TargetIdsParameters(
            action.targetIdUpdatedList,
        )

        targetListUpdateGetUseCase(parameters)
            .retryWhen { throwable, _ ->
                crashlyticsController.recordException(
                    LogEvent(
                        "${TargetListUpdateHandler::class.simpleName}\n${
                            when (throwable) {
                                is ApiException -> throwable.errorMessage()
                                else -> throwable.message
                            }
                        }",
                        throwable,
                    )
                )

                // Every failure is asked again after loadInitTimestamp(). Unlike the initial load,
                // InfoLogEntry is not exempt.
                delay(applicationInitializationController.loadInitTimestamp())
                true
            }
            .catch { throwable ->
                throwable.displayMessage()?.let {
                    // Because the retry lambda always returns true, this is reached only by an
                    // exception thrown inside that lambda itself, for example from recordException
                    // or delay.
                    messagesToAppend.add(StaticCancellableMessage(message = it))
                }
            }
            .collect { targets ->
                targetListUpdateExistedCacheUseCase.observeModelList(ModelListParameters(targets)).collect {}
                // The changed targets replace their old versions in the list.
                historyAction = ModelListLoadUpdateComplete(targets)
            }

        checkActive()

        // Failures are asked again above; only an update that brings no answer leaves historyAction
        // null, so the list stays as it is.
        return QueuedMiddlewareResult(
            historyAction,
            messagesToAppend.toList(),
        )
    }

}
