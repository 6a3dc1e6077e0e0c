/*
 * Answers one action type by waiting 2000 ms and returning a result with both values null.
 * checkActive runs before and after the wait. execute casts its argument, so it must only get
 * actions that canHandle accepted.
 */
package app.sync

import app.authorization.flow.ScreenItemsFactory
import app.store.Action
import app.store.QueuedMiddlewareResult
import kotlinx.coroutines.delay
import evrabex.ResetListEffect as DelayAction

class DelayHandler : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean = action.javaClass == DelayAction::class.java

    // Nothing to prepare for this action.
    override fun handle(action: Action) {
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult = delayThenEmpty(action as DelayAction)

    suspend fun delayThenEmpty(action: DelayAction): QueuedMiddlewareResult {

        checkActive()

        delay(2000)

        checkActive()

        return QueuedMiddlewareResult(null, null)
    }
}
