/*
 * Alert state carrying a nullable authorization flag, a TargetModel list and a perPageLimit value.
 */
package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

internal data class ModelListLoadComplete(
    val userAuthorizationState: Boolean?,
    val modelList: List<TargetModel>,
    val perPageLimit: Int,
) : NotificationSettingsAlertState
