package app.di6

import account.data.AuthorizationController

/**
 * Suspends while collecting; every message goes to EventCollector kind 2.
 */
suspend fun AppContainer.collectResultFlow() {
    (authorizationController.value as AuthorizationController).messageFlow.flow.collect(EventCollector(this, 2))
}
