/*
 * Navigation action that passes a nullable link to its destination under the key "link", in a new
 * Bundle built on each read of arguments.
 */
package app.friend

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ru.notifications.vk.feature.friend.history.R

data class SolroToToTargetAddAction(

    val link: String?

) : NavDirections {

    override val actionId: Int = R.id.action_solroToFragment_to_targetAddDialogFragment

    override val arguments: Bundle
        get() =
            Bundle().apply {
                putString("link", link)
            }

    /**
     * This label, not the class name, appears in logs.
     */
    override fun toString(): String =
        "ActionSolroToFragmentToTargetAddDialogFragment(link=$link)"
}
