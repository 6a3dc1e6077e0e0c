package app.grouphistory

import app.common.callback.ItemClickListener
import com.ru.notifications.vk.core.model.grouphistory.EventGroupHistoryItemModel

/**
 * Group history row for a joined (add) event: two images, the target and the group.
 * position 0 draws the online look, 1 the offline one.
 */
class AddItemViewHolder(
    model: EventGroupHistoryItemModel,
    clickListener: ItemClickListener,
    optionsClickListener: ((Any?) -> Any?)?,
    position: Int
) : ImageHistoryItem(model, clickListener, optionsClickListener, position)
