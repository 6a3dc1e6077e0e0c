/*
 * Handles TargetSubscriptionDisable actions. It runs the subscription use case for the action's
 * model and subscription, writes each target the use case returns into the list cache, and returns
 * a QueuedMiddlewareResult. Success yields TargetUpdateComplete for the last target emitted. A
 * failure yields TargetsSelectionDeselectAllAction, plus a cancellable message when the error has
 * display text. checkActive() is called before and after the suspended work.
 */
package app.target

import crashlytics.CrashlyticsController
import app.authorization.flow.ScreenItemsFactory
import app.base.ModelListUseCase
import app.base.SubscribeParameters
import app.base.SubscribeUseCase
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targets3.SettingsAction
import app.targets3.TargetUpdateComplete
import app.base.ModelListParameters
import kotlinx.coroutines.flow.catch
import app.targets3.StaticCancellableMessage
import app.targets3.TargetSubscriptionDisable
import app.targets3.TargetsSelectionDeselectAllAction
import errors.displayMessage

class SubscriptionDisableHandler(
    val targetSubscriptionDisableUseCase: SubscribeUseCase,
    val targetListUpdateExistedCacheUseCase: ModelListUseCase,
    val crashlyticsController: CrashlyticsController,
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        // Compares exact runtime classes, so a subclass of TargetSubscriptionDisable is not
        // matched.
        return (action as SettingsAction).javaClass == TargetSubscriptionDisable::class.java
    }

    override fun handle(action: Action) {
        action as TargetSubscriptionDisable
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return processSubscriptionDisable(action as TargetSubscriptionDisable)
    }

    private suspend fun processSubscriptionDisable(action: TargetSubscriptionDisable): QueuedMiddlewareResult {
        checkActive()

        // Stays null when the flow completes without emitting or failing; with several emitted
        // targets, only the last one's TargetUpdateComplete is kept.
        var historyAction: HistoryAction? = null
        val messagesToAppend = ArrayList<Any>()

        val parameters = SubscribeParameters(action.model.id, action.subscription)

        // catch only sees failures from the use case flow; an exception thrown while the cache is
        // updated inside collect is not caught here and leaves the method.
        targetSubscriptionDisableUseCase(parameters)
            .catch { throwable ->
                throwable.displayMessage()?.let {
                    messagesToAppend.add(StaticCancellableMessage(message = it))
                }

                // Set after the message, and set even when the throwable has no display text.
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
