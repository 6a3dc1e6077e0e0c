/*
 * Base type for group history rows: it only passes a layout id, model and click listener to
 * ClickableHistoryItem.
 */
package app.grouphistory

import app.common.callback.ItemClickListener
import app.history.items.ClickableHistoryItem
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel

abstract class BaseHistoryItem(
    layoutId: Int,
    model: GroupHistoryItemModel,
    clickListener: ItemClickListener
) :
    ClickableHistoryItem(layoutId, model, clickListener)
