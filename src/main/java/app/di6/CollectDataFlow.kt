package app.di6

import account.data.BaseUrlManager

/**
 * Suspends while collecting; every event goes to EventCollector kind 0.
 */
suspend fun AppContainer.collectDataFlow() {
    (serverSelectionController.value as BaseUrlManager).eventStream.flow.collect(EventCollector(this, 0))
}
