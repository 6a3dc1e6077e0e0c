package com.ru.notifications.vk.core.model.target

/**
 * Platform of the last visit. The order is the one the database mapping and the labels read by
 * ordinal: unknown, web_mobile, iphone, ipad, android, windows_phone, windows, web, invisible.
 */
enum class TargetLastSeenPlatformModel {
    UNKNOWN,
    WEB_MOBILE,
    IPHONE,
    IPAD,
    ANDROID,
    WINDOWS_PHONE,
    WINDOWS,
    WEB,
    INVISIBLE
}
