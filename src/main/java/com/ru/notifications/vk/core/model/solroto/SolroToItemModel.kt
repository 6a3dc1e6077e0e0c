package com.ru.notifications.vk.core.model.solroto

import com.ru.notifications.vk.core.model.HistoryItemModel

/**
 * Base of the friend history rows. Sealed, so every subclass lives in this package. The generic
 * history row reads created, id, timeFormatted and optionsVisible, as the group history rows do.
 */
sealed class SolroToItemModel : HistoryItemModel() {
    abstract val id: String
    abstract val titleFormatted: String
    abstract val subtitleFormatted: String
    abstract val timeFormatted: String
    abstract val targetVkUserLink: String?
    abstract val friendVkUserLink: String?
    abstract val addToTargetListFriendVkId: String?
    abstract val created: Long
    abstract val optionsVisible: Boolean

    /** The cache writers name the id itemId. */
    val itemId: String
        get() = id

    override val timestamp: Long
        get() = created

    override val title: String
        get() = id

    override val subtitle: String
        get() = timeFormatted

    override val isRead: Boolean
        get() = optionsVisible
}
