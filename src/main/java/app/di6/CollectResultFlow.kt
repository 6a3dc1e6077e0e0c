/*
 * Suspends while feeding the authorization controller's message flow to an EventCollector of kind
 * 2.
 */
package app.di6



suspend fun AppContainer.collectResultFlow() {
    authorizationController.messageFlow.collect(EventCollector(this, 2))
}
