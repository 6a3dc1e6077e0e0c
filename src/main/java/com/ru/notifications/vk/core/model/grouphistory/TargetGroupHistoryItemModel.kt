/*
 * Base for history items tied to a target, requiring each subtype to supply the target's ids, full
 * name, sex and optional photo.
 */
package com.ru.notifications.vk.core.model.grouphistory

import com.ru.notifications.vk.core.model.SexModel

sealed class TargetGroupHistoryItemModel : GroupHistoryItemModel() {
    abstract val targetId: String
    abstract val targetVkId: String
    abstract val targetFullName: String
    abstract val targetSex: SexModel
    abstract val targetPhoto: String?
}
