/*
 * Turns each model the history list receives into its list item.
 */
package app.history.ui

import app.history.items.DateHistoryItem
import app.history.items.HistoryBaseItem
import com.ru.notifications.vk.core.model.DateHistoryModel
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.feature.history.R

/**
 * Item models go through the subclass's mapItem with the view model's click listeners, date models
 * become date rows, and any other type throws a Throwable naming its class.
 */
internal val HistoryViewModel.modelMapper: (Any) -> HistoryBaseItem get() = { newModel ->
    when (newModel) {
        is HistoryItemModel -> mapItem(
            model = newModel,
            onHistoryClick = historyClickListener,
            onViewClick = clickFromListener
        )
        is DateHistoryModel -> DateHistoryItem(
            viewType = R.layout.item_history_date,
            model = newModel
        )
        else -> throw Throwable("Mapper for ${newModel::class} not found!")
    }
}
