package com.ru.notifications.vk.core.model.notificationsetting

/**
 * The app's own notification switches: balance and event pushes, and waking the screen for them.
 */
enum class InternalNotificationSettingTypeModel {
    BALANCE,
    EVENTS,
    WAKE_SCREEN,
}
