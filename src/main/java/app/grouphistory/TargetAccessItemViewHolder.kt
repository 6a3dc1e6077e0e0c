package app.grouphistory

import app.common.callback.ItemClickListener
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessGroupHistoryItemModel

/** Group history row for access to the target's groups lost or restored (enabled: restored). */
class TargetAccessItemViewHolder(
    model: TargetAccessGroupHistoryItemModel,
    clickListener: ItemClickListener,
    optionsClickListener: ((Any?) -> Any?)?,
    enabled: Boolean
) : GroupHistoryImageIconItem(model, clickListener, optionsClickListener, enabled)
