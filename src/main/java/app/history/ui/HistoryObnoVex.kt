/*
 * Provides the history list's equality checks as lambdas on the view model: matching a cached item
 * to a new model, and deciding whether two models are the same entry or have the same content.
 * Item models defer to the subclass's abstract checks, date models compare their dates, and other
 * types throw.
 */
package app.history.ui

import ui.binding.BaseViewBindingItem
import app.history.items.ClickableHistoryItem
import app.history.items.DateHistoryItem
import com.ru.notifications.vk.core.model.DateHistoryModel
import com.ru.notifications.vk.core.model.HistoryItemModel

/**
 * The casts assume the new model is the same kind as the cached item; a mismatch throws
 * ClassCastException.
 */
val HistoryViewModel.comparator: (BaseViewBindingItem, Any) -> Boolean get() = { cacheItem, newModel ->
    when (cacheItem) {
        is ClickableHistoryItem -> isCacheItemSame(
            cacheItem,
            newModel as HistoryItemModel
        )
        is DateHistoryItem -> dateComparator.isCacheDateSame(
            cacheItem.payload,
            newModel as DateHistoryModel
        )
        else -> throw Throwable("ModelsComparator for ${cacheItem.payload!!::class} not found!")
    }
}

val HistoryViewModel.areItemsTheSame: (Any, Any) -> Boolean get() = { oldItem, newItem ->
    when (oldItem) {
        is HistoryItemModel -> areItemsTheSame(oldItem, newItem as HistoryItemModel)
        is DateHistoryModel -> {
            newItem as DateHistoryModel
            // Two date headers are the same entry when their formatted date text matches.
            oldItem.dateFormatted == newItem.dateFormatted
        }
        else -> throw Throwable("ModelsComparator for ${oldItem::class} not found!")
    }
}

val HistoryViewModel.areContentsTheSame: (Any, Any) -> Boolean get() = { oldItem, newItem ->
    when (oldItem) {
        is HistoryItemModel -> areContentsTheSame(oldItem, newItem as HistoryItemModel)
        is DateHistoryModel -> {
            newItem as DateHistoryModel
            // Content compares the raw date value, not the formatted text.
            oldItem.date == newItem.date
        }
        else -> throw Throwable("ModelsComparator for ${oldItem::class} not found!")
    }
}
