/*
 * Builds one of several list collaborators for a fragment, chosen by caseIndex. Any index other
 * than 0, 1 or 2 instead sends BackPressed and returns Unit.
 */
package app.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import notifications.divider.DividerProvider
import effects.BackPressed
import app.prefetch.PrefetchAdapter

internal class HistoryFactory(private val fragment: BaseListFragment, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> LinearLayoutManager(fragment.context)
        1 -> DividerProvider(fragment.requireContext(), fragment.adapter)
        2 -> PrefetchAdapter(20).apply {
            // PREVENT_WHEN_EMPTY keeps RecyclerView from restoring saved scroll state until this
            // adapter has items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            setSource(fragment.viewModel)
        }
        else -> {
            fragment.presenter.getViewModel().send(BackPressed)
            Unit
        }
    }
}
