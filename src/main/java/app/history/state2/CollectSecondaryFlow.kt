/*
 * Same as CollectPrimaryFlow, but collects resultFlow with a ReloadCollector built with handler
 * and 1.
 */
package app.history.state2

import account.data.AuthorizationController

internal suspend fun CollectSecondaryFlow(
    store: AuthorizationController,
    handler: HistoryActor,
) {
    store.resultFlow.collect(ReloadCollector(handler, 1))
}
