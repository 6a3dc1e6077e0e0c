package com.ru.notifications.vk.core.model.targetsetting

import kotlinx.parcelize.Parcelize

/**
 * Event types of the action subscription.
 * The declaration order is the order TargetSettingsRepository sends codes by (ordinal).
 */
@Parcelize
enum class ActionTargetSettingIdModel : TargetSettingIdModel {
    ONLINE,
    ONLINE_SWAP,
    ONLINE_INVISIBLE,
    OFFLINE,
    OFFLINE_SWAP,
    PHOTO,
    STATUS,
    SCREEN_NAME,
    FIRST_NAME,
    LAST_NAME,
    MAIDEN_NAME,
    NICKNAME,
    SEX,
    DEACTIVATED_BANNED,
    ACTIVATED_BANNED,
    DEACTIVATED_DELETED,
    ACTIVATED_DELETED,
    STATUS_AUDIO,
    STATUS_AUDIO_STOP,
    CLOSED,
    OPENED,
    CAN_ACCESS_CLOSED,
    CAN_NOT_ACCESS_CLOSED
}
