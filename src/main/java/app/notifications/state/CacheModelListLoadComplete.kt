/*
 * Carries a list of notification setting models as a UI state.
 */
package app.notifications.state

import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel

internal data class CacheModelListLoadComplete(
    val modelList: List<NotificationSettingModel>,
) : UiState
