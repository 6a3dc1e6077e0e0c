/*
 * Alert state holding one list of TargetModel entries; data-class equality compares that list.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class CacheModelListLoadComplete(
    val modelList: List<TargetModel>,
) : NotificationSettingsAlertState
