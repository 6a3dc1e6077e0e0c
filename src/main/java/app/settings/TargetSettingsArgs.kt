/*
 * Holds the two arguments of the target-settings screen, with value equality and hashing over both
 * fields.
 */
package app.settings

import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

class TargetSettingsArgs(
    val type: TargetSettingTypeModel,
    val targetModel: TargetModel
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TargetSettingsArgs) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (targetModel != other.targetModel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal args hash equally; for
        // example, a type hash of 2 and a targetModel hash of 5 give 5 + 2 * 31 = 67.
        return targetModel.hashCode() + type.hashCode() * 31
    }

    override fun toString(): String {
        return "TargetSettingsFragmentArgs(type=" + type +
                ", targetModel=" + targetModel +
                ")"
    }
}
