/*
 * Handles TargetSubscriptionEnable actions by running the enable use case for the action's model
 * and subscription, updating the cached list with each returned target, and returning a
 * QueuedMiddlewareResult. Every failure is first recorded to the crash controller and then sorted
 * by type: two types are rethrown as new exceptions, three are dropped without a message, and the
 * rest become a cancellable message when they have display text. Any failure that is not rethrown
 * also sets TargetsSelectionDeselectAllAction.
 */
package app.target

import crashlytics.CrashlyticsController
import app.authorization.flow.ScreenItemsFactory
import app.base.ModelListUseCase
import app.base.SetTargetSelectedAction
import app.base.UnsubscribeParameters
import app.collect.LogEvent
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.target2.TargetedFailure as InfoLogException
import app.target2.TargetedMessage
import app.targets3.SettingsAction
import app.targets3.TargetUpdateComplete
import app.base.ModelListParameters
import kotlinx.coroutines.flow.catch
import app.targets3.StaticCancellableMessage
import app.targets3.TargetSubscriptionEnable
import app.targets3.TargetsSelectionDeselectAllAction
import errors.displayMessage
import log.ApiException
import log.DebugLogEntry
import log.ErrorLogEntry
import log.InfoLogEntry
import log.MessageLogEntry
import log.TextLogEntry

class SubscriptionEnableHandler(
    val targetSubscriptionEnableUseCase: SetTargetSelectedAction,
    val targetListUpdateExistedCacheUseCase: ModelListUseCase,
    val crashlyticsController: CrashlyticsController,
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        return (action as SettingsAction).javaClass == TargetSubscriptionEnable::class.java
    }

    override fun handle(action: Action) {
        action as TargetSubscriptionEnable
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return processSubscriptionEnable(action as TargetSubscriptionEnable)
    }

    private suspend fun processSubscriptionEnable(action: TargetSubscriptionEnable): QueuedMiddlewareResult {
        checkActive()

        // Null unless the flow fails or emits; with several emitted targets, only the last one's
        // TargetUpdateComplete is returned.
        var historyAction: HistoryAction? = null
        val messagesToAppend = ArrayList<Any>()

        val parameters = UnsubscribeParameters(action.model.id, action.subscription)

        // Exceptions thrown from inside the catch block below are not caught again; they propagate
        // out of collect and out of execute.
        targetSubscriptionEnableUseCase(parameters)
            .catch { throwable ->
                crashlyticsController.recordException(
                    LogEvent(
                        "${SubscriptionEnableHandler::class.simpleName}\n${
                            when (throwable) {
                                is ApiException -> throwable.errorMessage()
                                else -> throwable.message
                            }
                        }",
                        throwable,
                    )
                )

                checkActive()

                // InfoLogEntry and MessageLogEntry failures leave the method as new exceptions
                // carrying the display message, so no QueuedMiddlewareResult is returned for them
                // and historyAction is never set.
                when (throwable) {
                    is InfoLogEntry ->
                        throw InfoLogException(throwable.displayMessage())

                    is MessageLogEntry ->
                        throw TargetedMessage(action.model, throwable.displayMessage())

                    is DebugLogEntry,
                    is ErrorLogEntry,
                    is TextLogEntry,
                        ->
                        Unit

                    else -> {
                        // A throwable without a display message adds nothing here, yet it still
                        // sets the deselect action below.
                        throwable.displayMessage()?.let {
                            messagesToAppend.add(
                                StaticCancellableMessage(
                                    message = it,
                                )
                            )
                        }
                    }
                }

                // Reached for every failure that is not rethrown, including the three log entry
                // types that add no message.
                historyAction = TargetsSelectionDeselectAllAction
            }
            .collect { target ->
                targetListUpdateExistedCacheUseCase.observeModelList(ModelListParameters(listOf(target))).collect {}
                // The target as the server holds it now replaces the one in the list.
                historyAction = TargetUpdateComplete(target)
            }

        checkActive()

        return QueuedMiddlewareResult(
            historyAction,
            messagesToAppend.toList(),
        )
    }

}
