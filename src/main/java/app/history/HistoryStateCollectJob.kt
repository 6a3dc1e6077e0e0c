package app.history

/**
 * Suspends for as long as the router flow is collected, feeding each value to the state branch.
 */
internal suspend fun BaseListFragment.collectHistoryState(): Unit = presenter.getRouter().collect(HistoryStateCollector(this, 0))
