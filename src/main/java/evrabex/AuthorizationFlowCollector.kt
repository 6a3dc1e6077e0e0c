package evrabex

import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds the authorization controller's flows to UserListStore: kind 0 (messages) hands the message
 * on to the screen, kind 1 (a new authorization result) loads the list again.
 */
internal class AuthorizationFlowCollector(
    private val store: UserListStore,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value != null) store.dispatchAction(value)
            else -> store.sendEvent(RefreshEvent)
        }
    }
}
