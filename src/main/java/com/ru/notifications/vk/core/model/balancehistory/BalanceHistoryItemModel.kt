package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcelable
import com.ru.notifications.vk.core.model.HistoryItemModel

/**
 * Sealed root, so when over items can be exhaustive. The generic history row reads created, id,
 * timeFormatted and optionsVisible.
 */
sealed class BalanceHistoryItemModel:HistoryItemModel(), Parcelable {
    abstract val id: String
    abstract val timeFormatted: String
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
