/*
 * Handles a menu click whose outcome depends only on the actionId fixed at construction. The
 * clicked item itself is ignored, and the click is always reported as handled.
 */
package app.grouphistory.menu

import android.view.MenuItem
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListGetApiParametersModel
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import app.history.platform.FragmentNavigator

class GroupHistoryMenuClickListener(
    private val fragment: GroupHistoryFragment,
    private val actionId: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Action 0 opens the targets filter; any other value asks to delete the shown history.
        when (actionId) {
            0 -> {
                // When apiParameters is null, targetIdList and the array passed to the filter are
                // both null.
                val targetIdList = (fragment.viewModel.apiParameters as GroupHistoryListGetApiParametersModel?)?.targetIdList
                FragmentNavigator.navigate(fragment, GroupHistoryToTargetsFilterAction(targetIdList?.toTypedArray()))
            }
            else -> {
                val targetModel = fragment.targetModel
                // Without a target model, the delete is requested with an empty id.
                fragment.viewModel.requestDelete(targetModel?.id ?: "")
            }
        }
        return true
    }
}
