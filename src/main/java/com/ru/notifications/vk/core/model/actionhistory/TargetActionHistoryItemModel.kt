/*
 * Sealed middle layer of the action history: every row about a target must supply these five
 * abstract identity properties.
 */
package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.SexModel

/**
 * Action history row about one target user.
 */
sealed class TargetActionHistoryItemModel : ActionHistoryItemModel() {
    abstract val targetId: String
    abstract val targetVkId: String
    abstract val targetFullName: String
    abstract val targetSex: SexModel
    abstract val targetPhoto: String?
}
