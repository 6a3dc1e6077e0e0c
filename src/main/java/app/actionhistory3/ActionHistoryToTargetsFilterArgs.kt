/*
 * A navigation action that carries an optional array of selected target ids. arguments puts the
 * array into a new Bundle, and equals, hashCode and toString all compare or print the array by
 * content.
 */
package app.actionhistory3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ru.notifications.vk.feature.action.history.R

class ActionHistoryToTargetsFilterArgs(
    val selectedTargetIds: Array<String>?
) : NavDirections {
    override val actionId = R.id.action_actionHistoryFragment_to_veldaNixFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putStringArray("selectedTargetIdArray", this.selectedTargetIds)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHistoryToTargetsFilterArgs) return false
        // contentEquals and contentHashCode accept null, so two null arrays are equal and hash to
        // 0, matching equality.
        if (!selectedTargetIds.contentEquals(other.selectedTargetIds)) return false
        return true
    }

    override fun hashCode(): Int = selectedTargetIds.contentHashCode()

    override fun toString(): String = "ActionActionHistoryFragmentToVeldaNixFragment(selectedTargetIdArray=${selectedTargetIds.contentToString()})"
}
