package app.history.ui

import android.view.View
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.HistoryModel

// The two listeners a history view model hands to each list item (see HistoryViewModel.mapItem):
// a tap on the item, and a tap on one of its views (the options button), named as the item
// mappers of the three histories name them.

/** A tap on a history item. */
typealias HistoryModelHandler = (HistoryModel) -> Unit

/** A tap on a view of a history item. */
typealias HistoryObnoVex = (View, HistoryItemModel) -> Unit

typealias OnClickListener4 = HistoryModelHandler

typealias OnOptionsClickListener = HistoryObnoVex
