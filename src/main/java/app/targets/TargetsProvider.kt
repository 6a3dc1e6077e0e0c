/*
 * Returns one of three results for TargetsFragment. Kind 0 builds a divider decoration bound to
 * the fragment's list adapter. Kind 1 builds a PrefetchAdapter attached to the fragment's empty
 * adapter. Any other kind dispatches LoadMore2 to the presenter and returns Unit, so invoking it
 * acts as a side effect.
 */
package app.targets

import app.prefetch.PrefetchAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import itemdivider.ItemDividerDecoration
import app.targets3.LoadMore2

/** Lambdas used by TargetsFragment, selected by [kind]. */
class TargetsProvider(private val fragment: TargetsFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return ItemDividerDecoration(fragment.requireContext(), fragment.listAdapter)
            1 -> return PrefetchAdapter(20).apply {
                // PREVENT_WHEN_EMPTY delays restoring saved scroll state until the adapter has at
                // least one item.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                attach(fragment.emptyAdapter)
            }

            else -> {
                fragment.presenter.actions.dispatch(LoadMore2)
                return Unit
            }
        }
    }
}
