package app.di6

import account.data.AuthorizationController

/**
 * Suspends while collecting; every event goes to EventCollector kind 1.
 */
suspend fun AppContainer.collectPendingFlow() {
    (authorizationController.value as AuthorizationController).eventFlow.flow.collect(EventCollector(this, 1))
}
