package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.target.TargetLastSeenModel

/**
 * Online state change of a target, with the last-seen state.
 */
sealed class OnlineActionHistoryItemModel : TargetActionHistoryItemModel() {
    abstract val lastSeen: TargetLastSeenModel
}
