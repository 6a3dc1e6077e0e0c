/*
 * Binds an account-access history row into a NotificationItemBinding, choosing its background and
 * event icon by whether access was restored or lost. bindViewBinding casts the binding and hands
 * off to bindAccountAccessView. That method runs the base binding first, then sets padding,
 * background, image, texts, time and the options icon from the item. bindViewBinding then zeroes
 * the title and subtitle padding. The item is cast to HistoryItemModel and ActionHistoryItemModel
 * at each use, so the model passed in must implement both.
 */
package app.history.ui2

import app.common.callback.ItemClickListener
import android.view.View
import androidx.viewbinding.ViewBinding
import app.common.view.AppUtils
import app.history.binding.NotificationItemBinding
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R.dimen

/**
 * Элемент истории доступа к аккаунту
 */
class AccountAccessHistoryItem(
    item: AccountAccessActionHistoryItemModel,
    onClickListener: ItemClickListener,
    val onOptionsClickListener: (View) -> Unit,
    val restored: Boolean,
    val style: Int
): BaseHistoryItem(R.layout.item_history_image_icon, item, onClickListener) {
    /**
     * Binds the inflated item_history_image_icon layout; the NotificationItemBinding casts in this
     * class need the binding made here.
     */
    override fun createViewBinding(view: View): NotificationItemBinding =
        NotificationItemBinding.bind(view)

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        // Either value of style takes the same steps: a full bind, then title and subtitle padding
        // set to zero.
        if (style == 0) {
            bindAccountAccessView(viewBinding as NotificationItemBinding, position)
            with(viewBinding) {
                // Runs after bindAccountAccessView, so the read-state end padding set there is
                // replaced by zero on every bind.
                title.setPadding(0, 0, 0, 0)
                subtitle.setPadding(0, 0, 0, 0)
            }
        }
        else {
            bindAccountAccessView(viewBinding as NotificationItemBinding, position)
            with(viewBinding) {
                title.setPadding(0, 0, 0, 0)
                subtitle.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Задает ViewHolder необходимый внешний вид
     * @param viewBinding Биндинг для управления отображением
     * @param position Позиция элемента в списке
     */
    fun bindImageIcon(viewBinding: NotificationItemBinding, position: Int) {
        bindAccountAccessView(viewBinding, position)
    }

    fun bindAccountAccessView(viewBinding: NotificationItemBinding, position: Int) {
        val subtitle = viewBinding.subtitle
        val view = viewBinding.root
        val icon = viewBinding.optionsIcon

        // The base binding runs before the settings below, so anything it sets on the same views
        // is replaced.
        super.bindViewBinding(viewBinding, position)

        // For a read item the end padding is options_icon_padding converted to whole pixels by
        // toInt, which truncates (12.6 becomes 12); for an unread item it is 0.
        viewBinding.title.setPadding(
            0,
            0,
            if((item as HistoryItemModel).isRead) view.context.resources.getDimension(dimen.options_icon_padding).toInt() else 0,
            0
        )
        subtitle.setPadding(
            0,
            0,
            if((item as HistoryItemModel).isRead) view.context.resources.getDimension(dimen.options_icon_padding).toInt() else 0,
            0
        )

        // restored selects the restored background, otherwise the lost one; the event icon below
        // follows the same choice.
        view.setBackgroundResource(
            if(restored)
                R.drawable.bg_item_history_account_access_restored
            else
                R.drawable.bg_item_history_account_access_lost
        )

        viewBinding.image.setImageResource(R.drawable.img_history_account_access)

        viewBinding.title.text = (item as ActionHistoryItemModel).titleFormatted
        subtitle.text = (item as ActionHistoryItemModel).subtitleFormatted

        viewBinding.icon.setImageResource(
            if(restored)
                R.drawable.ic_history_account_access_restored
            else
                R.drawable.ic_history_account_access_lost
        )

        // The time view shows the model's subtitle, while the subtitle view gets
        // subtitleFormatted.
        viewBinding.time.text = (item as HistoryItemModel).subtitle

        // The options icon is shown and clickable only for read items; for unread ones the
        // listener is cleared as well as hidden, so a reused view keeps no earlier row's handler.
        if((item as HistoryItemModel).isRead) {
            icon.setOnClickListener {
                onOptionsClickListener(it)
            }
            AppUtils.showView(icon)
        } else {
            icon.setOnClickListener(null)
            AppUtils.hideView(icon)
        }
    }
}
