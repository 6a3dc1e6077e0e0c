/*
 * Adds a timestamp, title, subtitle and read flag to HistoryModel; subclasses supply the
 * parceling.
 */
package com.ru.notifications.vk.core.model

abstract class HistoryItemModel : HistoryModel() {
    abstract val timestamp: Long
    abstract val title: String
    abstract val subtitle: String
    abstract val isRead: Boolean
}
