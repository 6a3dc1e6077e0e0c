/*
 * Suspends while feeding the authorization controller's event flow to an EventCollector of kind 1.
 */
package app.di6



suspend fun AppContainer.collectPendingFlow() {
    authorizationController.eventFlow.collect(EventCollector(this, 1))
}
