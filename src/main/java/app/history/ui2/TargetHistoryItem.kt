/*
 * Abstract base for rows that show a target photo with an event icon on the
 * item_history_image_icon layout. Subclasses only choose backgroundRes and iconRes, as
 * SubscriptionHistoryItem does from its subscribed flag. Both overrides are final, so every
 * subclass binds the same way: base binding first, then background, texts, time, event icon,
 * options icon, padding and the target photo.
 */
package app.history.ui2

import app.common.callback.ItemClickListener
import android.view.View
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import app.common.view.AppUtils
import app.history.binding.NotificationItemBinding
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.TargetActionHistoryItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R.dimen

/**
 * Элемент истории с картинкой цели и иконкой события
 */
abstract class TargetHistoryItem(
    item: TargetActionHistoryItemModel,
    onClickListener: ItemClickListener,
    val onOptionsClickListener: (View) -> Unit,
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int
): BaseHistoryItem(R.layout.item_history_image_icon, item, onClickListener) {
    final override fun createViewBinding(view: View): NotificationItemBinding =
        NotificationItemBinding.bind(view)

    final override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        viewBinding as NotificationItemBinding
        val image = viewBinding.image
        val subtitle = viewBinding.subtitle
        val view = viewBinding.root
        val icon = viewBinding.optionsIcon

        // The base binding runs first, so the values set below replace anything it puts on the
        // same views.
        super.bindViewBinding(viewBinding, position)

        // For read items the end padding is options_icon_padding in whole pixels; the zero padding
        // set further down replaces it before the method returns.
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

        view.setBackgroundResource(backgroundRes)

        viewBinding.title.text = (item as ActionHistoryItemModel).titleFormatted
        subtitle.text = (item as ActionHistoryItemModel).subtitleFormatted

        viewBinding.time.text = (item as HistoryItemModel).subtitle

        viewBinding.icon.setImageResource(iconRes)

        // The options icon is shown and clickable only for read items; unread ones get the
        // listener cleared so a reused view keeps no earlier handler.
        if((item as HistoryItemModel).isRead) {
            icon.setOnClickListener {
                onOptionsClickListener(it)
            }
            AppUtils.showView(icon)
        } else {
            icon.setOnClickListener(null)
            AppUtils.hideView(icon)
        }

        // Applied after the read-state padding, so title and subtitle end with zero padding on
        // every bind.
        viewBinding.title.setPadding(0, 0, 0, 0)
        subtitle.setPadding(0, 0, 0, 0)

        val targetPhoto = (item as TargetActionHistoryItemModel).targetPhoto
        // With no target photo the image is cleared, so a reused view shows no earlier row's
        // picture.
        if(targetPhoto != null)
            bindImage(image, targetPhoto)
        else
            image.setImageDrawable(null)
    }
}
