package com.ru.notifications.vk.core.model.targetsetting

import kotlinx.parcelize.Parcelize

/**
 * Event types of the story subscription.
 * The declaration order is the order TargetSettingsRepository sends codes by (ordinal).
 */
@Parcelize
enum class StoryTargetSettingIdModel : TargetSettingIdModel {
    STORY_ADD,
    STORY_REMOVE,
    STORY_EXPIRED
}
