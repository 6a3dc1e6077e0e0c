package app.friend

import android.view.MenuItem
import app.history.platform.FragmentNavigator
import com.ru.notifications.vk.core.model.solroto.SolroToListGetApiParametersModel
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment

/**
 * Any action value other than 0 behaves as "open target", so a new action needs its own branch
 * before the else.
 */
class SolroToMenuItemListener(
    val fragment: SolroToFragment,
    // 0 opens the targets filter, any other value opens the current target
    val actionId: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (actionId) {
            0 -> {
                // Null parameters give a null array to the filter; non-null parameters of another
                // type throw ClassCastException.
                val targetIds =
                    (fragment.viewModel.state.parameters as SolroToListGetApiParametersModel?)
                        ?.targetIdList
                        ?.toTypedArray()
                FragmentNavigator.navigate(fragment, SolroToToTargetsFilterAction(targetIds))
            }

            else -> {
                fragment.openTarget(fragment.targetModel?.id)
            }
        }
        // Always reports the click as consumed.
        return true
    }
}
