/*
 * Forwards every messageFlow value to a ReloadCollector built with handler and 0, suspending while
 * the collection runs.
 */
package app.history.state2

import account.data.AuthorizationController

internal suspend fun CollectPrimaryFlow(
    store: AuthorizationController,
    handler: HistoryActor,
) {
    store.messageFlow.collect(ReloadCollector(handler, 0))
}
