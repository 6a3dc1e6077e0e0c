/*
 * Sealed base for solroto items about a target person, adding the target's ids, name, sex and
 * optional photo.
 */
package com.ru.notifications.vk.core.model.solroto

import com.ru.notifications.vk.core.model.SexModel

sealed class TargetSolroToItemModel : SolroToItemModel() {
    abstract val targetId: String
    abstract val targetVkId: String
    abstract val targetFullName: String
    abstract val targetSex: SexModel
    abstract val targetPhoto: String?
}
