/*
 * Wraps a click handler as a function object that hands the clicked view and the stored item to
 * the stored action, whatever the kind value.
 */
package app.ui.history

import android.view.View
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel

class GroupHistoryBinder(
    @JvmField val action: (View, GroupHistoryItemModel) -> Unit,
    @JvmField val item: GroupHistoryItemModel,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    // Every kind forwards the clicked view and the item to the same action.
    override fun invoke(o: Any?): Any? {
        // The cast throws if the argument is null or is not a View, so callers must pass the
        // clicked view.
        val view = o as View
        when (kind) {
            0 -> this.action(view, this.item)
            1 -> this.action(view, this.item)
            2 -> this.action(view, this.item)
            3 -> this.action(view, this.item)
            4 -> this.action(view, this.item)
            5 -> this.action(view, this.item)
            6 -> this.action(view, this.item)
            7 -> this.action(view, this.item)
            8 -> this.action(view, this.item)
            9 -> this.action(view, this.item)
            10 -> this.action(view, this.item)
            11 -> this.action(view, this.item)
            else -> this.action(view, this.item)
        }
        // Unit is returned only to satisfy the (Any?) -> Any? signature.
        return Unit
    }
}
