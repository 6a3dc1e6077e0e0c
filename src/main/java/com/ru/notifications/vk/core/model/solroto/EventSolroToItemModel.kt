package com.ru.notifications.vk.core.model.solroto

import com.ru.notifications.vk.core.model.SexModel

/**
 * Adds the friend of the target: id, name and sex, non-null, and a photo that may be null.
 */
sealed class EventSolroToItemModel : TargetSolroToItemModel() {
    abstract val friendVkId: String
    abstract val friendFullName: String
    abstract val friendSex: SexModel
    abstract val friendPhoto: String?
}
