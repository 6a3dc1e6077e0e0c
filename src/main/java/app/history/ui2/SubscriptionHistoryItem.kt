package app.history.ui2

import android.view.View
import app.common.callback.ItemClickListener
import com.ru.notifications.vk.core.model.actionhistory.SubscriptionActionHistoryItemModel
import com.ru.notifications.vk.feature.history.R

/**
 * Элемент истории включения или отключения подписки
 */
class SubscriptionHistoryItem(item: SubscriptionActionHistoryItemModel, onClickListener: ItemClickListener, onOptionsClickListener: (View) -> Unit, subscribed: Boolean):
    TargetHistoryItem(
        item,
        onClickListener,
        onOptionsClickListener,
        if (subscribed) R.drawable.bg_item_history_enable_subscription else R.drawable.bg_item_history_disable_subscription,
        if (subscribed) R.drawable.ic_history_enable_subscription else R.drawable.ic_history_disable_subscription
    )
