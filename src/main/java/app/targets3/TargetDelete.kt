/*
 * Settings action holding a target id, a TargetModel list and a perPageLimit value.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class TargetDelete(
    val perPageLimit: Int,
    val targetId: String,
    val modelList: List<TargetModel>,
) : SettingsAction {
    override fun hashCode(): Int {
        // Hashes targetId, then modelList, then perPageLimit with multiplier 31; the order differs
        // from declaration, but all three fields also feed equals, so equal instances still hash
        // alike.
        return (targetId.hashCode() * 31 + modelList.hashCode()) * 31 + perPageLimit
    }

    override fun toString(): String {
        return "TargetDelete(" +
                "targetId=" + targetId + ", " +
                "modelList=" + modelList + ", " +
                "perPageLimit=" + perPageLimit +
                ")"
    }
}
