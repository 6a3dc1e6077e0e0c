/*
 * Describes navigation from the targets screen to the TalreLor screen. The target model is
 * required, so it cannot be null. Unlike the nullable directions, arguments throws rather than
 * silently omitting the model when TargetModel supports neither serialization form.
 */
package app.targets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.targets.R
import java.io.Serializable

class TargetsToTalreLorDirection(val targetModel: TargetModel) : NavDirections {

    override val actionId: Int = R.id.action_targetsFragment_to_talreLorFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TargetModel::class.java)) {
                outBundle.putParcelable("targetModel", targetModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TargetModel::class.java)) {
                outBundle.putSerializable("targetModel", targetModel as Serializable)
            } else {
                // This is thrown on every read of arguments, not at construction, so building the
                // direction succeeds even when TargetModel cannot be stored.
                throw UnsupportedOperationException(TargetModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return outBundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TargetsToTalreLorDirection
        if (targetModel != other.targetModel) return false
        return true
    }

    /**
     * No null branch is needed because the constructor only takes a non-null model.
     */
    override fun hashCode(): Int = targetModel.hashCode()
    override fun toString(): String = "ActionTargetsFragmentToTalreLorFragment(targetModel=$targetModel)"
}
