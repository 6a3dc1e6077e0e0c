/*
 * Describes navigation from the targets screen to group history with an optional target model.
 * Each read of arguments builds a new Bundle, and equality and hashing depend only on targetModel.
 */
package app.targets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.targets.R
import java.io.Serializable

class TargetsToGroupHistoryDirection(val targetModel: TargetModel?) : NavDirections {

    override val actionId: Int = R.id.action_targetsFragment_to_groupHistoryFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            // The test looks at the TargetModel type, not the value. Parcelable is preferred, and
            // if the type supports neither interface, "targetModel" is silently left out.
            if (Parcelable::class.java.isAssignableFrom(TargetModel::class.java)) {
                outBundle.putParcelable("targetModel", targetModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TargetModel::class.java)) {
                outBundle.putSerializable("targetModel", targetModel as Serializable?)
            }
            return outBundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TargetsToGroupHistoryDirection
        if (targetModel != other.targetModel) return false
        return true
    }

    /**
     * Null maps to 0, so two directions with null models are equal and hash alike.
     */
    override fun hashCode(): Int = targetModel?.hashCode() ?: 0
    override fun toString(): String = "ActionTargetsFragmentToGroupHistoryFragment(targetModel=$targetModel)"
}
