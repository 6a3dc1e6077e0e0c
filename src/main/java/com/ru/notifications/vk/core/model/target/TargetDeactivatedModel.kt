package com.ru.notifications.vk.core.model.target

/**
 * Why a target page is deactivated: "deleted" or "banned" in the database.
 */
enum class TargetDeactivatedModel {
    DELETED,
    BANNED
}
