package app.grouphistory.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ru.notifications.vk.feature.group.history.R
import java.util.Arrays

/**
 * Directions from the group history to the targets filter, carrying the ids selected so far.
 */
data class GroupHistoryToTargetsFilterAction(
    val selectedTargetIds: Array<String>?
) : NavDirections {

    override val actionId: Int = R.id.action_groupHistoryFragment_to_veldaNixFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("selectedTargetIdArray", selectedTargetIds)
        }

    override fun toString(): String =
        "ActionGroupHistoryFragmentToVeldaNixFragment(selectedTargetIdArray=" +
            Arrays.toString(selectedTargetIds) + ")"
}
