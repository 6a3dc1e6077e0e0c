package app.sync

import app.authorization.flow.ScreenItemsFactory
import app.store.QueuedMiddlewareResult
import kotlinx.coroutines.delay
import evrabex.DelayAction
import evrabex.VkUserAction

class DelayHandler : ScreenItemsFactory<VkUserAction, DelayAction>() {

    override fun canHandle(action: VkUserAction): Boolean = action.javaClass == DelayAction::class.java

    // Nothing to prepare for this action.
    override fun prepare(action: DelayAction) {
    }

    override suspend fun execute(action: DelayAction): Any? = delayThenEmpty(action)

    suspend fun delayThenEmpty(action: DelayAction): Any? {

        ensureActive()

        // Fixed pause of 2000 ms, with a cancellation check on each side.
        delay(2000)

        ensureActive()

        // Carries no history action and no new items.
        return QueuedMiddlewareResult(null, null)
    }
}
