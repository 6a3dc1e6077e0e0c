/*
 * Serves as the base for balance-history rows, picking one of two layouts at construction and
 * building a matching binding by hand. The secondary constructor that takes a
 * SubscriptionWriteOffBalanceHistoryItemModel chooses the photo layout and sets bindingType to 1.
 * The one that takes any BalanceHistoryItemModel chooses the icon layout with bindingType 0.
 * createViewBinding reads bindingType to return an IconItemBinding or a PhotoItemBinding.
 * Subclasses then fill those bindings in bindViewBinding, reusing bindTitle and bindPhotoItem for
 * the shared fields.
 */
package ui.balancehistory

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.history.ui.HistoryModelHandler as OnHistoryItemClickListener
import app.history.items.ClickableHistoryItem
import com.makeramen.roundedimageview.RoundedImageView
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceChangeBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.SubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.feature.balance.history.R
import com.ru.notifications.vk.feature.history.R as HistoryR
import ui.binding.IconItemBinding
import ui.binding.PhotoItemBinding

/**
 * Calling this primary constructor directly leaves bindingType at 0 whatever layoutRes is, so the
 * layout and the binding kind agree only when a secondary constructor is used.
 */
abstract class BaseBalanceHistoryItem(
    layoutRes: Int,
    model: BalanceHistoryItemModel,
    onClickListener: OnHistoryItemClickListener
) : ClickableHistoryItem(layoutRes, model, onClickListener) {

    // Selects the binding built by createViewBinding: 0 for the icon layout, 1 for the photo layout
    var bindingType: Int = 0

    constructor(
        model: BalanceHistoryItemModel,
        onClickListener: OnHistoryItemClickListener
    ) : this(R.layout.item_balance_history_icon, model, onClickListener) {
        bindingType = 0
    }

    /**
     * For a SubscriptionWriteOffBalanceHistoryItemModel argument, Kotlin picks this overload over
     * the previous one because its parameter type is more specific, and that is how write-off
     * items get the photo layout.
     */
    constructor(
        model: SubscriptionWriteOffBalanceHistoryItemModel,
        onClickListener: OnHistoryItemClickListener
    ) : this(R.layout.item_balance_history_photo, model, onClickListener) {
        bindingType = 1
    }

    /**
     * Each required child is looked up in turn, and id is updated before each lookup, so when one
     * is missing id still names it. For example, if the time view is absent, id is R.id.time and
     * the exception reports that resource name. The root view must be a RelativeLayout, or the
     * cast throws.
     */
    final override fun createViewBinding(view: View): ViewBinding {
        return when (bindingType) {
            0 -> {
                var id = R.id.content
                val content = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                if (content != null) {
                    id = R.id.icon
                    val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (icon != null) {
                        id = R.id.iconContainer
                        val iconContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                        if (iconContainer != null) {
                            id = R.id.subtitle
                            val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (subtitle != null) {
                                id = R.id.textContainer
                                // textContainer must exist, but it is not stored in the binding.
                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                    id = R.id.time
                                    val time = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (time != null) {
                                        id = R.id.title
                                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (title != null) {
                                            return IconItemBinding(
                                                view as RelativeLayout, content, icon, iconContainer,
                                                subtitle, time, title
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the numeric
                // id into a readable name for the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                var id = R.id.content
                val content = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                if (content != null) {
                    id = R.id.image
                    val image = ViewBindings.findChildViewById<RoundedImageView>(view, id)
                    if (image != null) {
                        id = R.id.imageContainer
                        val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                        if (imageContainer != null) {
                            id = R.id.subtitle
                            val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (subtitle != null) {
                                id = R.id.textContainer
                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                    id = R.id.time
                                    val time = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (time != null) {
                                        id = R.id.title
                                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (title != null) {
                                            return PhotoItemBinding(
                                                view as RelativeLayout, content, image, imageContainer,
                                                subtitle, time, title
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Writes the payload's subtitle into the time view, not the title view, and needs the payload
     * to be a HistoryItemModel. Subclasses may override it, so callers that want exactly this
     * behaviour use super.bindTitle.
     */
    open fun bindTitle(viewBinding: IconItemBinding, position: Int) {
        viewBinding.time.text = (payload as HistoryItemModel).subtitle
    }

    /**
     * Fills the fields shared by photo rows: the offline background, the time from the payload's
     * subtitle, the photo, and a write-off count subtitle. The payload must be both a
     * SubscriptionWriteOffBalanceHistoryItemModel and a BalanceChangeBalanceHistoryItemModel, or a
     * cast throws. The title is left to the caller.
     */
    open fun bindPhotoItem(viewBinding: PhotoItemBinding) {
        val imageView = viewBinding.image
        val root = viewBinding.root
        root.setBackgroundResource(HistoryR.drawable.bg_item_history_offline)
        viewBinding.time.text = (payload as HistoryItemModel).subtitle
        val data = payload as SubscriptionWriteOffBalanceHistoryItemModel
        // Clearing the drawable when there is no photo keeps a reused view from showing an earlier
        // row's image.
        if (data.photo != null) {
            bindImage(imageView, data.photo)
        } else {
            imageView.setImageDrawable(null)
        }
        // The template receives balanceChange as a string, so a change of 5 is passed as "5".
        viewBinding.subtitle.text = root.context.getString(
            R.string.write_off_count_template,
            (payload as BalanceChangeBalanceHistoryItemModel).balanceChange.toString()
        )
    }

}
