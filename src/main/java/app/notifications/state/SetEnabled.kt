/*
 * UI state asking for one notification setting type to be shown as enabled or disabled.
 */
package app.notifications.state

import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel

internal data class SetEnabled(
    val type: InternalNotificationSettingTypeModel,
    val enabled: Boolean,
) : UiState
