/*
 * Binds one account-access history row. The account-access model selects the parent constructor
 * that sets itemType to 0, and binding goes straight to bindAccountAccess instead of the parent's
 * itemType switch.
 */
package app.grouphistory

import androidx.viewbinding.ViewBinding
import app.common.callback.ItemClickListener
import app.history.binding.NotificationItemBinding
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessGroupHistoryItemModel

class GroupHistoryAccessItem(
    model: AccountAccessGroupHistoryItemModel,
    onClickListener: ItemClickListener,
    secondaryClickListener: ((Any?) -> Any?)?,
    enabled: Boolean,
    val mode: Int
) : GroupHistoryImageIconItem(
    model = model,
    onClickListener = onClickListener,
    secondaryClickListener = secondaryClickListener,
    enabled = enabled
) {
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        when (mode) {
            0 -> {
                // The cast holds for bindings made by the parent's final createViewBinding, which
                // returns a NotificationItemBinding; any other binding throws ClassCastException.
                viewBinding as NotificationItemBinding

                super.bindAccountAccess(
                    viewBinding = viewBinding,
                    position = position
                )
            }

            else -> {
                viewBinding as NotificationItemBinding

                super.bindAccountAccess(
                    viewBinding = viewBinding,
                    position = position
                )
            }
        }
    }
}
