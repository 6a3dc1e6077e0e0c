/*
 * Binds a two-image history row into a TwoImageItemBinding: newPhoto goes on the right image and
 * targetPhoto on the left. bindCommon runs the base binding, then sets padding, the backgroundRes
 * background, texts, time and the options icon. For read items a click on the options icon goes
 * through HistoryClickListener with kind 0, which calls this item's onClickAction with the clicked
 * view. bindViewBinding sets the right image, then runs bindCommon, then sets the left image.
 */
package app.history.ui2

import app.common.callback.ItemClickListener
import android.view.View
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import app.common.view.AppUtils
import app.history.binding.TwoImageItemBinding
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.PhotoActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.TargetActionHistoryItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R.dimen

/**
 * Элемент истории с двумя картинками
 */
class PhotoHistoryItem(
    item: PhotoActionHistoryItemModel,
    onClickListener: ItemClickListener,
    val onClickAction: (View) -> Unit,
    @DrawableRes val backgroundRes: Int
): BaseHistoryItem(R.layout.item_history_image_image, item, onClickListener) {
    override fun createViewBinding(view: View): TwoImageItemBinding =
        TwoImageItemBinding.bind(view)

    /**
     * The binding must come from createViewBinding; any other type makes the cast throw.
     */
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as TwoImageItemBinding) {
            val imageRight = imageRight
            val newPhoto = (item as PhotoActionHistoryItemModel).newPhoto
            if(newPhoto != null) {
                bindImage(imageRight, newPhoto)
                // The left image is brought to front later, so when both photos exist the left one
                // ends up on top.
                imageRight.bringToFront()
            }
            else
                imageRight.setImageDrawable(null)
            val imageLeft = imageLeft
            // Runs between the two images, so base binding settings cannot affect the left image
            // set after it.
            bindCommon(viewBinding, position)
            val targetPhoto = (item as TargetActionHistoryItemModel).targetPhoto
            if(targetPhoto != null) {
                bindImage(imageLeft, targetPhoto)
                imageLeft.bringToFront()
            }
            else
                imageLeft.setImageDrawable(null)
        }
    }

    fun bindImageImage(viewBinding: TwoImageItemBinding, position: Int) {
        bindCommon(viewBinding, position)
    }

    fun bindCommon(viewBinding: TwoImageItemBinding, position: Int) {
        val subtitle = viewBinding.subtitle
        val view = viewBinding.root
        val icon = viewBinding.optionsIcon

        super.bindViewBinding(viewBinding, position)

        // For a read item the end padding is options_icon_padding in whole pixels, truncated by
        // toInt; for an unread item it is 0.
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

        if((item as HistoryItemModel).isRead) {
            // HistoryClickListener with kind 0 casts its target to PhotoHistoryItem and calls
            // onClickAction, so clicks reach the lambda given to the constructor.
            icon.setOnClickListener(
                HistoryClickListener(this, 0)
            )
            AppUtils.showView(icon)
        } else {
            icon.setOnClickListener(null)
            AppUtils.hideView(icon)
        }
    }
}
