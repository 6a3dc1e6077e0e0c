package app.actionhistory3

import android.view.MenuItem
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import navigation.navigate

/**
 * Index 0 opens the targets filter; any other index opens the fragment's current target.
 */
class ActionHistoryClickListener2(
    private val fragment: ActionHistoryFragment,
    private val index: Int,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (index) {
            0 -> {
                // A null model value gives a null array. A value of any other type throws
                // ClassCastException.
                val target: Array<String>? = (fragment.presenter.model
                    .value as ActionHistoryListGetApiParametersModel?)
                    ?.targetIdList
                    ?.toTypedArray()
                navigate(fragment, ActionHistoryToTargetsFilterArgs(target))
            }
            else -> fragment.openTarget(fragment.targetModel?.id)
        }
        // Always reports the click as consumed.
        return true
    }
}
