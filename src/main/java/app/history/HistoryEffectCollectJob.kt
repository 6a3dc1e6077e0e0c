package app.history

/**
 * Suspends while collecting view model effects into the effect branch, index 1.
 */
internal suspend fun BaseListFragment.collectHistoryEffect(): Unit = presenter.getViewModel()
    .effects.collect(HistoryStateCollector(this, 1))
