/*
 * Suspends while feeding the server selection controller's event stream to an EventCollector of
 * kind 0.
 */
package app.di6



suspend fun AppContainer.collectDataFlow() {
    serverSelectionController.eventStream.collect(EventCollector(this, 0))
}
