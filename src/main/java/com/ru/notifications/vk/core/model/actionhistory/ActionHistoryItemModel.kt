package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.HistoryItemModel

/**
 * Base of the action history rows. Sealed, so every subclass lives in this package and a `when`
 * over it is exhaustive. The generic history row reads created, id, timeFormatted and
 * optionsVisible, as the group history rows do.
 */
sealed class ActionHistoryItemModel : HistoryItemModel() {
    abstract val id: String
    abstract val titleFormatted: String
    abstract val subtitleFormatted: String
    abstract val timeFormatted: String
    abstract val targetVkUserLink: String?
    abstract val vkApplicationGroupLink: String?
    abstract val audioTitleFormatted: String?
    abstract val audioLink: String?
    abstract val audioOwnerGroupLink: String?
    abstract val audioOwnerUserLink: String?
    abstract val created: Long
    abstract val optionsVisible: Boolean

    override val timestamp: Long
        get() = created

    override val title: String
        get() = id

    override val subtitle: String
        get() = timeFormatted

    override val isRead: Boolean
        get() = optionsVisible
}
