/*
 * Reacts to a menu click by reading the fragment's view model, either handing the current target
 * ids to the filter screen or requesting deletion.
 */
package app.actionhistory3

import android.view.MenuItem
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import app.history.platform.FragmentNavigator

/**
 * Index 0 opens the targets filter; any other index asks to delete the shown history.
 */
class ActionHistoryClickListener2(
    private val fragment: ActionHistoryFragment,
    private val index: Int,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (index) {
            0 -> {
                // If the parameters or their id list are null, target stays null in the filter
                // args. Ids [5, 7] become ["5", "7"].
                val target: Array<String>? = (fragment.viewModel
                    .apiParameters as ActionHistoryListGetApiParametersModel?)
                    ?.targetIdList
                    ?.map { it.toString() }
                    ?.toTypedArray()
                FragmentNavigator.navigate(fragment, ActionHistoryToTargetsFilterArgs(target))
            }
            else -> fragment.viewModel.requestDelete(fragment.targetModel?.id ?: "")
        }
        // Returning true tells the menu the click was handled.
        return true
    }
}
