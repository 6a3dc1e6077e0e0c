package app.callback

import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel

/** Told which system setting row the user tapped. */
fun interface SystemSettingClickListener {
    fun onClick(model: SystemNotificationSettingModel)
}
