package app.grouphistory

import app.common.callback.ItemClickListener
import com.ru.notifications.vk.core.model.grouphistory.SubscriptionGroupHistoryItemModel

/** Group history row for a group subscription enabled, disabled or expired (enabled picks the look). */
class SubscriptionItemViewHolder(
    model: SubscriptionGroupHistoryItemModel,
    clickListener: ItemClickListener,
    optionsClickListener: ((Any?) -> Any?)?,
    enabled: Boolean
) : GroupHistoryImageIconItem(model, clickListener, optionsClickListener, enabled)
