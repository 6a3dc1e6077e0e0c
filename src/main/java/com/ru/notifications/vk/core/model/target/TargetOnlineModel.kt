package com.ru.notifications.vk.core.model.target

/**
 * Online state of a target: "online", "online_mobile", "offline", "offline_mobile" in the database.
 */
enum class TargetOnlineModel {
    ONLINE,
    ONLINE_MOBILE,
    OFFLINE,
    OFFLINE_MOBILE
}
