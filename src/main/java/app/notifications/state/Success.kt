/*
 * Content state holding the loaded notification setting models.
 */
package app.notifications.state

import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel

internal data class Success(
    val modelList: List<NotificationSettingModel>,
) : ContentState
