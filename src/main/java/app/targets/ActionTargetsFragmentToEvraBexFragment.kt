/*
 * Navigation directions that carry a VkUserTypeModel under the "type" key for a fixed action id.
 * The arguments getter builds a new Bundle on every read. It stores the value as a Parcelable if
 * the declared class allows that, otherwise as a Serializable, and throws otherwise.
 */
package app.targets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import com.ru.notifications.vk.feature.targets.R
import java.io.Serializable

data class ActionTargetsFragmentToEvraBexFragment(val type: VkUserTypeModel) : NavDirections {
    override val actionId = R.id.action_targetsFragment_to_evraBexFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class rather than the instance, so every instance takes
            // the same branch.
            if (Parcelable::class.java.isAssignableFrom(VkUserTypeModel::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VkUserTypeModel::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(VkUserTypeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
