package com.ru.notifications.vk.core.model.notificationsetting

/**
 * The system screens the notification settings open: notification permission, autostart and
 * battery optimisation.
 */
enum class SystemNotificationSettingTypeModel {
    POST_NOTIFICATIONS_PERMISSION,
    SECURE_AUTOSTART,
    BATTERY_OPTIMIZATIONS,
}
