/*
 * Saves a new target's subscription settings when an AddAction arrives, and turns the outcome into
 * a store result. handleAddAction packs the link and four subscription flags into
 * SubscriptionParams, then collects the save use case's flow. Each emitted event is posted to the
 * EventBus, sets AddButtonHideAction and queues TargetAdded. A failure is recorded with
 * Crashlytics, may queue a user message, and sets AddButtonEnableAction. If the flow completes
 * without emitting or failing, the result stays null.
 */
package coroutine.resume

import crashlytics.CrashlyticsController
import errors.displayMessage
import kotlinx.coroutines.flow.catch
import app.base.SaveParametersAction
import app.base.SubscriptionParams
import app.reducers.StoreException
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import store.EventBus
import log.ApiException
import log.DebugLogEntry
import log.ErrorLogEntry
import log.TextLogEntry
import subscriptions.AddAction
import subscriptions.AddButtonEnableAction
import subscriptions.AddButtonHideAction
import subscriptions.TargetAdded
import subscriptions.Message
import subscriptions.StaticCancellableMessage

class TargetAddActionHandler(
    private val targetAddUseCase: SaveParametersAction,
    private val eventBus: EventBus,
    private val crashlyticsController: CrashlyticsController
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        // Compares exact classes, so only AddAction itself is handled.
        return action::class.java == AddAction::class.java
    }

    override fun handle(action: Action) {
        val action = action as AddAction
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return handleAddAction(action as AddAction)
    }

    private suspend fun handleAddAction(
        action: AddAction
    ): QueuedMiddlewareResult {
        checkActive()

        var result: HistoryAction? = null
        val messages = ArrayList<Any>()

        // Arguments are positional, so their order must match SubscriptionParams's constructor.
        val parameters = SubscriptionParams(
            action.link,
            action.actionSubscriptionEnabled,
            action.friendSubscriptionEnabled,
            action.groupSubscriptionEnabled,
            action.storySubscriptionEnabled
        )

        // catch handles only errors from the use case flow upstream; an exception thrown inside
        // the collect block below is not caught by it.
        targetAddUseCase(parameters).catch { e: Throwable ->
            val logMessage = if (e is ApiException) {
                // ApiException contributes its errorMessage(); any other error contributes its
                // message, which may be null.
                TargetAddActionHandler::class.simpleName + "\n" + e.errorMessage()
            } else {
                TargetAddActionHandler::class.simpleName + "\n" + e.message
            }
            crashlyticsController.recordException(StoreException(logMessage, e, 10))
            checkActive()
            // The three log entry types get no user message; other errors add one only when
            // displayMessage returns non-null.
            when (e) {
                is ErrorLogEntry,
                is DebugLogEntry,
                is TextLogEntry -> {
                    /* No user message for these errors */
                }
                else -> {
                    e.displayMessage()?.let {
                        messages.add(StaticCancellableMessage(it))
                    }
                }
            }
            // After a failure the add button is enabled again.
            result = AddButtonEnableAction
        }.collect { event ->
            // The added target goes to the target list (TargetListStore adds it at the head), and
            // the sheet closes.
            eventBus.post(event)
            // An event is posted, the button hidden and TargetAdded queued once for each emission,
            // so several emissions queue several TargetAdded messages.
            result = AddButtonHideAction
            messages.add(TargetAdded)
        }
        checkActive()

        return QueuedMiddlewareResult(
            result,
            messages.toList()
        )
    }
}
