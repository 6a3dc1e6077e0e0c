package com.ru.notifications.vk.core.model.grouphistory

/**
 * Being sealed, every subclass is declared in this module and package, so a `when` over it can be
 * exhaustive.
 */
sealed class EventGroupHistoryItemModel : TargetGroupHistoryItemModel() {
    abstract val primaryText: String
    abstract val secondaryText: String
    abstract val tertiaryText: String
    abstract val quaternaryText: String
}
