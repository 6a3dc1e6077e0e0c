/*
 * Navigation action that passes a nullable array of selected target ids under the key
 * "selectedTargetIdArray", in a new Bundle built on each read of arguments.
 */
package app.friend

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ru.notifications.vk.feature.friend.history.R
import java.util.Arrays

data class SolroToToTargetsFilterAction(

    val selectedTargetIds: Array<String>?

) : NavDirections {

    override val actionId: Int = R.id.action_solroToFragment_to_veldaNixFragment

    override val arguments: Bundle
        get() =
            Bundle().apply {
                putStringArray("selectedTargetIdArray", selectedTargetIds)
            }

    /**
     * Arrays.toString prints the ids themselves, or "null" when the array is null.
     */
    override fun toString(): String =
        "ActionSolroToFragmentToVeldaNixFragment(selectedTargetIdArray=" +
            Arrays.toString(selectedTargetIds) + ")"
}
