/*
 * Suspends while feeding lazyDependencyA values to the collector's effect branch.
 */
package app.history

internal suspend fun BaseListFragment.collectHistoryEffect(): Unit = viewModel.lazyDependencyA
    .collect(HistoryStateCollector(this, 1))
