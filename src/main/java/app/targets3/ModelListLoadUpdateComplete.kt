/*
 * Alert state holding one list of TargetModel entries; equality compares only that list.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class ModelListLoadUpdateComplete(
    val modelList: List<TargetModel>,
) : NotificationSettingsAlertState
