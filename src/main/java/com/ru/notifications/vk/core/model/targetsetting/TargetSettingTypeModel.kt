package com.ru.notifications.vk.core.model.targetsetting

/**
 * Which per-target settings a screen edits: what is notified, or what is recorded in history.
 * Server key: "n" / "h" (app.notifications.history.toSettingKey).
 */
enum class TargetSettingTypeModel {
    NOTIFICATION,
    HISTORY
}
