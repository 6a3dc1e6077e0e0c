package com.ru.notifications.vk.core.model.targetsetting

import kotlinx.parcelize.Parcelize

/**
 * Event types of the group subscription.
 * The declaration order is the order TargetSettingsRepository sends codes by (ordinal).
 */
@Parcelize
enum class GroupTargetSettingIdModel : TargetSettingIdModel {
    GROUP_ADD,
    PAGE_ADD,
    EVENT_ADD,
    GROUP_REMOVE,
    PAGE_REMOVE,
    EVENT_REMOVE
}
