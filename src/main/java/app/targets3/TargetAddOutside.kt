/*
 * Settings action carrying one model, a TargetModel list and a perPageLimit value together.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class TargetAddOutside(
    val model: TargetModel,
    val modelList: List<TargetModel>,
    val perPageLimit: Int,
) : SettingsAction
