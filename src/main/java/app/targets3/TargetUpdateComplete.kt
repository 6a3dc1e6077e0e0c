package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

/**
 * Alert state carrying a single TargetModel; two instances are equal when their models are.
 */
internal data class TargetUpdateComplete(
    val model: TargetModel,
) : NotificationSettingsAlertState
