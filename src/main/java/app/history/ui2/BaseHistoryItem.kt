package app.history.ui2

import app.common.callback.ItemClickListener
import androidx.annotation.LayoutRes
import app.history.items.ClickableHistoryItem
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel

/**
 * Базовый элемент истории действий
 */
abstract class BaseHistoryItem(
    @LayoutRes layoutRes: Int,
    item: ActionHistoryItemModel,
    onClickListener: ItemClickListener,
): ClickableHistoryItem(layoutRes, item, onClickListener)
