/*
 * Describes navigation from the targets screen to the add-target dialog, carrying an optional link
 * string. Each read of arguments gives a new Bundle, and equality and hashing depend only on link.
 */
package app.targets

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ru.notifications.vk.feature.targets.R

class TargetsToTargetAddDialogDirection(val link: String?) : NavDirections {

    override val actionId: Int = R.id.action_targetsFragment_to_targetAddDialogFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            // A null link is stored as a null String under "link", so the key is always present.
            outBundle.putString("link", link)
            return outBundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TargetsToTargetAddDialogDirection
        if (link != other.link) return false
        return true
    }

    /**
     * A null link hashes to 0, matching equals for two null links.
     */
    override fun hashCode(): Int = link?.hashCode() ?: 0
    override fun toString(): String = "ActionTargetsFragmentToTargetAddDialogFragment(link=$link)"
}
