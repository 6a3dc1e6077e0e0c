package app.friend

import android.view.MenuItem
import app.history.platform.FragmentNavigator
import com.ru.notifications.vk.core.model.solroto.SolroToListGetApiParametersModel
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment

/**
 * Any action value other than 0 behaves as "delete", so a new action needs its own branch
 * before the else.
 */
class SolroToMenuItemListener(
    val fragment: SolroToFragment,
    // 0 opens the targets filter, any other value asks to delete the shown history
    val actionId: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (actionId) {
            0 -> {
                // Null parameters give a null array to the filter; non-null parameters of another
                // type throw ClassCastException.
                val targetIds =
                    (fragment.viewModel.apiParameters as SolroToListGetApiParametersModel?)
                        ?.targetIdList
                        ?.toTypedArray()
                FragmentNavigator.navigate(fragment, SolroToToTargetsFilterAction(targetIds))
            }

            else -> {
                fragment.viewModel.requestDelete(fragment.targetModel?.id ?: "")
            }
        }
        // Always reports the click as consumed.
        return true
    }
}
