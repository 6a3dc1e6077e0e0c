package app.common.callback

import com.ru.notifications.vk.core.model.HistoryModel

/** A tap on a history item: the listener gets the item's model (see ClickDispatcher, kind 0). */
typealias ItemClickListener = (HistoryModel) -> Unit
