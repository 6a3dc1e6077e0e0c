package app.history.items

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.core.model.HistoryItemModel

abstract class ClickableHistoryItem(
    viewType: Int,
    model: HistoryItemModel,
    val onClickListener: (model: HistoryItemModel, view: View) -> Unit
) : HistoryBaseItem(viewType, model) {

    /**
     * This sets a new click listener on every bind, which replaces any listener left from a
     * previously bound item.
     */
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {

        viewBinding.root.setOnClickListener(
            ClickDispatcher(
                this,
                0
            )
        )

    }

}
