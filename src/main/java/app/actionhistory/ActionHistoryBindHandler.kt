package app.actionhistory

import android.view.View
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel

/**
 * Pairs one item with a shared action so it fits where a (View) -> Unit is expected.
 */
class ActionHistoryBindHandler(
    val onOptionsClickListener: (View, ActionHistoryItemModel) -> Unit,
    val type: ActionHistoryItemModel,
    // Which branch of ActionHistoryAdapter.mapItem built it (0 to 29); the click does not read it.
    val parameter: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        onOptionsClickListener(view, type)
    }
}
