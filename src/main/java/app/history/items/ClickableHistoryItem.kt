/*
 * An abstract history row that keeps a click callback; each bind sets a new ClickDispatcher of
 * kind 0 as the root view's click listener, replacing any earlier one, so a subclass that
 * overrides bindViewBinding must call it to keep clicks working.
 */
package app.history.items

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.HistoryModel

abstract class ClickableHistoryItem(
    viewType: Int,
    model: HistoryItemModel,
    @JvmField val clickListener: (HistoryModel) -> Unit
) : HistoryBaseItem(viewType, model) {

    /** The item ClickDispatcher (kind 0) hands to [clickListener]. */
    @JvmField val item: HistoryItemModel = model

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {

        viewBinding.root.setOnClickListener(
            ClickDispatcher(
                this,
                0
            )
        )

    }

}
