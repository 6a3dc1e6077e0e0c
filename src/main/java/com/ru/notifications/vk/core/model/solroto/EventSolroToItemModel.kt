package com.ru.notifications.vk.core.model.solroto

import com.ru.notifications.vk.core.model.SexModel

/**
 * Adds a second target's id, name, sex and photo, all non-null.
 */
sealed class EventSolroToItemModel : TargetSolroToItemModel() {
    abstract val targetVkId2: String
    abstract val targetFullName2: String
    abstract val targetSex2: SexModel
    abstract val targetPhoto2: String
}
