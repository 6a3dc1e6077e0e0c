/*
 * Alert state holding a list of TargetModel entries together with a perPageLimit value.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class ModelListLoadMoreComplete(
    val modelList: List<TargetModel>,
    val perPageLimit: Int,
) : NotificationSettingsAlertState
