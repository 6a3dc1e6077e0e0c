package app.targets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel
import com.ru.notifications.vk.feature.targets.R
import java.io.Serializable

/**
 * Describes navigation from the targets screen to target settings with two required arguments: a
 * setting type and a target model. arguments serializes the type under "type" and the model under
 * "targetModel", each as Parcelable, then Serializable, or else an exception. equals and hashCode
 * combine both fields.
 */
class TargetsToTargetSettingsDirection(
    val settingType: TargetSettingTypeModel,
    val targetModel: TargetModel
) : NavDirections {

    override val actionId: Int = R.id.action_targetsFragment_to_targetSettingsFragment

    override val arguments: Bundle
        get() {
            val outBundle = Bundle()
            // Type checks use the declared classes. Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(TargetSettingTypeModel::class.java)) {
                outBundle.putParcelable("type", settingType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TargetSettingTypeModel::class.java)) {
                outBundle.putSerializable("type", settingType as Serializable)
            } else {
                // If the setting type cannot be stored, this throws before the model is examined.
                // Callers then get no Bundle at all.
                throw UnsupportedOperationException(TargetSettingTypeModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same decision for the model: it is stored only if the type allows it, and otherwise
            // the read fails.
            if (Parcelable::class.java.isAssignableFrom(TargetModel::class.java)) {
                outBundle.putParcelable("targetModel", targetModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TargetModel::class.java)) {
                outBundle.putSerializable("targetModel", targetModel as Serializable)
            } else {
                throw UnsupportedOperationException(TargetModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return outBundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TargetsToTargetSettingsDirection
        // Both fields must match. Two directions that differ only in setting type are not equal.
        if (settingType != other.settingType) return false
        if (targetModel != other.targetModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = settingType.hashCode()
        // Combining with 31 keeps order significant. For example, a type hash of 2 and a model
        // hash of 5 gives 31*2+5 = 67, while swapping them gives 31*5+2 = 157.
        result = 31 * result + targetModel.hashCode()
        return result
    }

    override fun toString(): String = "ActionTargetsFragmentToTargetSettingsFragment(type=$settingType, targetModel=$targetModel)"
}
