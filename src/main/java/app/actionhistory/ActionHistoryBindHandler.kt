package app.actionhistory

import android.view.View
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel

/**
 * Pairs one item with a shared action so it fits where a (View) -> Unit is expected.
 */
class ActionHistoryBindHandler(
    val action: (View, ActionHistoryItemModel) -> Unit,
    val item: ActionHistoryItemModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        action(view, item)
    }
}
