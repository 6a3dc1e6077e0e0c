package app.target

import account.data.AppInitializer
import analytics.CrashlyticsController
import android.util.Log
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
import com.bumptech.glide.b
import com.bumptech.glide.c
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

    override suspend fun execute(action: Action): QueuedMiddlewareResult? {
        return processListUpdate(action as LoadUpdate)
    }

    private suspend fun processListUpdate(action: LoadUpdate): QueuedMiddlewareResult {
        // A zero or negative delay skips both the wait and this extra check. A positive delay is
        // preceded by a check, so an already cancelled action does not wait first.
        if (action.delayBeforeStart > 0) {
            checkCancelled()
            delay(action.delayBeforeStart)
        }

        // Also covers cancellation that happens during the wait.
        checkCancelled()

        var historyAction: HistoryAction? = null
        val messagesToAppend = ArrayList<Any>()

        val parameters = TargetIdsParameters(
            ids = action.targetIdUpdatedList,
        )

        targetListUpdateGetUseCase(parameters)
            .c { throwable ->
                crashlyticsController.record(
                    LogEvent(
                        "${TargetListUpdateHandler::class.simpleName}\n${
                            when (throwable) {
                                is ApiException -> throwable.apiMessage
                                else -> throwable.message
                            }
                        }",
                        throwable,
                        Log.ASSERT,
                    )
                )

                // Runs for every failure reaching this block. Unlike the initial load,
                // InfoLogEntry is not exempt.
                applicationInitializationController.loadInitTimestamp()
            }
            .b { throwable ->
                throwable.displayMessage()?.let {
                    // Only failures with displayable text become a message.
                    messagesToAppend.add(StaticCancellableMessage(message = it))
                }
            }
            .collect { targets ->
                targetListUpdateExistedCacheUseCase(targets)
            }

        checkCancelled()

        // historyAction is never assigned here, so the result action is always null.
        return QueuedMiddlewareResult(
            action = historyAction,
            messageActions = messagesToAppend.toList(),
        )
    }

}
