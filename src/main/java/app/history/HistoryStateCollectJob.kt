package app.history

/**
 * Suspends for as long as the store state is collected, feeding each value to the state branch.
 */
internal suspend fun BaseListFragment.collectHistoryState(): Unit = viewModel.store.state.collect(HistoryStateCollector(this, 0))
