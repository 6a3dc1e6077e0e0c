package com.ru.notifications.vk.core.model.grouphistory

/**
 * Being sealed, every subclass is declared in this module and package, so a `when` over it can be
 * exhaustive.
 *
 * The group fields have two names: groupVkId is also quaternaryText, groupScreenName
 * secondaryText, groupTitle tertiaryText and groupPhoto primaryText; id is also title,
 * timeFormatted subtitle, created timestamp and optionsVisible isRead. Each subclass stores one
 * name of every pair and the other reads it, so a subclass must override one of each pair.
 */
sealed class EventGroupHistoryItemModel : TargetGroupHistoryItemModel() {
    open val groupVkId: String get() = quaternaryText
    open val groupScreenName: String? get() = secondaryText
    open val groupTitle: String get() = tertiaryText
    open val groupPhoto: String? get() = primaryText
    open val id: String get() = title
    open val timeFormatted: String get() = subtitle
    open val created: Long get() = timestamp
    open val optionsVisible: Boolean get() = isRead

    /** The cache writers name the id itemId. */
    val itemId: String
        get() = id

    open val primaryText: String? get() = groupPhoto
    open val secondaryText: String? get() = groupScreenName
    open val tertiaryText: String get() = groupTitle
    open val quaternaryText: String get() = groupVkId
    override val title: String get() = id
    override val subtitle: String get() = timeFormatted
    override val timestamp: Long get() = created
    override val isRead: Boolean get() = optionsVisible
}
