package com.ru.notifications.vk.core.model.targetsetting

import kotlinx.parcelize.Parcelize

/**
 * Event types of the friend subscription.
 * The declaration order is the order TargetSettingsRepository sends codes by (ordinal).
 */
@Parcelize
enum class FriendTargetSettingIdModel : TargetSettingIdModel {
    FRIEND_ADD,
    FRIEND_REMOVE,
    FRIEND_ADD_HIDDEN,
    FRIEND_HIDE,
    FRIEND_SHOW
}
