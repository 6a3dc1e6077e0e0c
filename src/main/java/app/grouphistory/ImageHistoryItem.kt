/*
 * Binds a group history event row with two images into the two-image layout. Both constructors set
 * the layout and the options-icon callback, and only the first one also stores the online/offline
 * variant in position. bindViewBinding picks the background and z-order from that variant, then
 * calls bindViews. bindViews runs the base binding and fills the titles, time, both images and the
 * options icon from the EventGroupHistoryItemModel payload.
 */
package app.grouphistory

import android.view.View
import androidx.viewbinding.ViewBinding
import app.common.callback.ItemClickListener
import app.common.view.AppUtils
import app.history.binding.TwoImageItemBinding
import com.ru.notifications.vk.core.model.grouphistory.EventGroupHistoryItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R.dimen

abstract class ImageHistoryItem : BaseHistoryItem {
    // 0 selects the online variant, any other value the offline one
    var position = 0
    /**
     * Gets the tapped options icon view as its argument; when null, tapping the icon does nothing.
     */
    val clickListener2: ((Any?) -> Any?)?

    constructor(
        model: EventGroupHistoryItemModel,
        clickListener: ItemClickListener,
        clickListener2: ((Any?) -> Any?)?,
        position: Int
    ) : this(model, clickListener, clickListener2, 0.toByte()) {
        this.position = position
    }

    /**
     * Leaves position at its default 0, so rows built this way always get the online variant.
     */
    constructor(
        model: EventGroupHistoryItemModel,
        clickListener: ItemClickListener,
        clickListener2: ((Any?) -> Any?)?,
        b: Byte
    ) : super(R.layout.item_history_image_image, model, clickListener) {
        this.clickListener2 = clickListener2
    }

    final override fun createViewBinding(view: View): ViewBinding {
        return TwoImageItemBinding.bind(view)
    }

    /**
     * this.position picks the variant, while the position parameter is only passed on to
     * bindViews.
     */
    final override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        when (this.position) {
            0 -> {
                val binding = viewBinding as TwoImageItemBinding
                binding.root.setBackgroundResource(R.drawable.bg_item_history_online)
                bindViews(binding, position)
                // Runs after bindViews, so the right image container is drawn above the left one.
                binding.imageRightContainer.bringToFront()
            }

            else -> {
                val binding = viewBinding as TwoImageItemBinding
                binding.root.setBackgroundResource(R.drawable.bg_item_history_offline)
                bindViews(binding, position)
                binding.imageLeftContainer.bringToFront()
            }
        }
    }

    open fun bindContent(viewBinding: TwoImageItemBinding, position: Int) {
        bindViews(viewBinding, position)
    }

    fun bindViews(viewBinding: TwoImageItemBinding, position: Int) {
        val imageRight = viewBinding.imageRight
        val imageLeft = viewBinding.imageLeft
        val subtitle = viewBinding.subtitle
        val root = viewBinding.root
        val optionsIcon = viewBinding.optionsIcon
        // The base binding runs first, and the fields below are set after it.
        super.bindViewBinding(viewBinding, position)
        // The cast throws if payload is not an EventGroupHistoryItemModel.
        val model = payload as EventGroupHistoryItemModel
        // Read rows reserve end padding so the text leaves room for the options icon shown below;
        // unread rows get 0.
        viewBinding.title.setPadding(
            0, 0, if (model.isRead) {
                root.context.resources.getDimension(dimen.options_icon_padding).toInt()
            } else {
                0
            }, 0
        )
        subtitle.setPadding(
            0, 0, if (model.isRead) {
                root.context.resources.getDimension(dimen.options_icon_padding).toInt()
            } else {
                0
            }, 0
        )
        viewBinding.title.setText(model.titleFormatted)
        subtitle.setText(model.subtitleFormatted)
        // The time view shows the raw subtitle, while the subtitle view shows subtitleFormatted.
        viewBinding.time.setText(model.subtitle)
        if (model.targetPhoto != null) {
            bindImage(imageLeft, model.targetPhoto)
        } else {
            // Clears any image left from an earlier bind of this view.
            imageLeft.setImageDrawable(null)
        }
        if (model.primaryText != null) {
            bindImage(imageRight, model.primaryText)
        } else {
            imageRight.setImageDrawable(null)
        }
        if (model.isRead) {
            optionsIcon.setOnClickListener { view -> clickListener2?.invoke(view) }
            AppUtils.showView(optionsIcon)
        } else {
            // Removes the listener as well as hiding the icon, so an unread row can't fire
            // clickListener2.
            optionsIcon.setOnClickListener(null)
            AppUtils.hideView(optionsIcon)
        }
    }
}
