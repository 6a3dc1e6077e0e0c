/*
 * Alert state carrying a single TargetModel; two instances are equal when their models are.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class TargetAddComplete(
    val model: TargetModel,
) : NotificationSettingsAlertState
