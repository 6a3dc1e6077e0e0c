package app.nordador

import androidx.annotation.LayoutRes
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import app.history.items.ClickableHistoryItem
import app.common.callback.ItemClickListener

/**
 * Base for friend-history rows; it only narrows the model type to SolroToItemModel.
 */
abstract class SolroToItem(
    @LayoutRes layoutId: Int, model: SolroToItemModel, onClickListener: ItemClickListener
) : ClickableHistoryItem(layoutId, model, onClickListener)
