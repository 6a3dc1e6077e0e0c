package app.target

import account.data.AppInitializer
import account.data.AuthorizationController
import analytics.CrashlyticsController
import android.util.Log
import app.authorization.flow.ScreenItemsFactory
import app.base.MapTargetsAction
import app.collect.LogEvent
import app.history.paging.HistoryPageParams
import app.history.paging.HistoryPageUseCase
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targets3.LoadInitial
import app.targets3.SettingsAction
import app.targets3.StaticCancellableMessage
import com.bumptech.glide.b
import com.bumptech.glide.c
import errors.displayMessage
import log.ApiException
import log.InfoLogEntry

class TargetListGetHandler(
    val targetListGetUseCase: HistoryPageUseCase,
    val targetListUpdateCacheUseCase: MapTargetsAction,
    val authorizationController: AuthorizationController,
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController,
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        // The cast throws for any action that is not a SettingsAction. Only the exact LoadInitial
        // class matches.
        return (action as SettingsAction).javaClass == LoadInitial::class.java
    }

    override fun handle(action: Action) {
        action as LoadInitial
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return processTargetListGet(action as LoadInitial)
    }

    private suspend fun processTargetListGet(action: LoadInitial): QueuedMiddlewareResult {
        checkCancelled()

        var historyAction: HistoryAction? = null
        val messagesToAppend = ArrayList<Any>()

        // Initial page: only the page size comes from the action. No last-id or bound limits are
        // passed.
        val params = HistoryPageParams(
            perPageLimit = action.perPageLimit,
            lastIdLimit = null,
            upperBoundLimit = null,
            lowerBoundLimit = null,
        )

        targetListGetUseCase(params)
            .c { throwable ->
                crashlyticsController.record(
                    LogEvent(
                        "${TargetListGetHandler::class.simpleName}\n${
                            when (throwable) {
                                is ApiException -> throwable.apiMessage
                                else -> throwable.message
                            }
                        }",
                        throwable,
                        Log.ERROR,
                    )
                )

                // InfoLogEntry yields null. Any other failure triggers loadInitTimestamp, and the
                // block yields its value.
                if (throwable is InfoLogEntry) {
                    null
                } else {
                    applicationInitializationController.loadInitTimestamp()
                }
            }
            .b { throwable ->
                throwable.displayMessage()?.let {
                    // Only failures with displayable text become a message.
                    messagesToAppend.add(StaticCancellableMessage(message = it))
                }
            }
            .collect { targets ->
                targetListUpdateCacheUseCase(targets)
            }

        checkCancelled()

        // historyAction is never assigned here, so the result action is always null.
        return QueuedMiddlewareResult(
            action = historyAction,
            messageActions = messagesToAppend.toList(),
        )
    }

}
