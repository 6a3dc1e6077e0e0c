/*
 * Screen event raised when the user turns one notification setting type on or off.
 */
package app.notifications.state

import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel

internal data class SettingNotificationSet(
    val type: InternalNotificationSettingTypeModel,
    val enabled: Boolean,
) : ScreenState
