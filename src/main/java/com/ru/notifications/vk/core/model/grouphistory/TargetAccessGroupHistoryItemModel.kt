package com.ru.notifications.vk.core.model.grouphistory

/**
 * Sealed, so direct subclasses must share this package and module, keeping `when` exhaustive.
 * The generic history row reads created, id, timeFormatted and optionsVisible.
 */
sealed class TargetAccessGroupHistoryItemModel : TargetGroupHistoryItemModel() {
    abstract val id: String
    abstract val timeFormatted: String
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
