/*
 * Draws one history row with two photos for a friend event whose model is one of five
 * EventSolroToItemModel subtypes. A secondary constructor records the subtype in eventType, and
 * bindViewBinding later switches on that value to cast the model back. Each branch picks a
 * background and calls bindBaseViews for the shared text, padding and options icon. It then places
 * the target and friend photos left or right and brings one image container to the front.
 * bindBaseViews relies on the binding from createViewBinding being a TwoImageItemBinding.
 */
package app.nordador

import android.view.View
import androidx.viewbinding.ViewBinding
import app.history.binding.TwoImageItemBinding
import app.solroto.click.SolroToClickHandler
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.solroto.AddEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddHiddenEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.HideEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.RemoveEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ShowEventSolroToItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R as SharedR
import app.common.callback.ItemClickListener
import app.common.view.AppUtils

/**
 * Row for a friend event with two images. Each secondary constructor fixes eventType for its model
 * subtype, and bindViewBinding casts model back to that subtype, so eventType and the model type
 * must stay paired.
 */
class SolroToImageItem(
    model: EventSolroToItemModel,
    onClickListener: ItemClickListener,
    val footerClickListener: SolroToClickHandler
) : SolroToItem(
    R.layout.item_history_image_image,
    model,
    onClickListener
) {
    // Which friend event model this item renders: 0 add, 1 add hidden, 2 hide, 3 remove, 4 show.
    var eventType: Int = 2

    /**
     * Upcasting model to EventSolroToItemModel makes this delegate to the primary
     * constructor. Without the cast, overload resolution picks this same constructor and the
     * delegation becomes cyclic. The other three constructors rely on the same cast.
     */
    constructor(
        model: AddEventSolroToItemModel,
        onClickListener: ItemClickListener,
        footerClickListener: SolroToClickHandler
    ) : this(
        model = model as EventSolroToItemModel,
        onClickListener = onClickListener,
        footerClickListener = footerClickListener
    ) {
        // The body runs only after the primary constructor returns, so eventType holds the default
        // 2 until this assignment.
        eventType = 0
    }

    constructor(
        model: AddHiddenEventSolroToItemModel,
        onClickListener: ItemClickListener,
        footerClickListener: SolroToClickHandler
    ) : this(
        model = model as EventSolroToItemModel,
        onClickListener = onClickListener,
        footerClickListener = footerClickListener
    ) {
        // Only this constructor yields 1, the one branch that puts friendPhoto on the left.
        eventType = 1
    }

    constructor(
        model: RemoveEventSolroToItemModel,
        onClickListener: ItemClickListener,
        footerClickListener: SolroToClickHandler
    ) : this(
        model = model as EventSolroToItemModel,
        onClickListener = onClickListener,
        footerClickListener = footerClickListener
    ) {
        // Only this constructor yields 3, which brings the left container to the front although
        // targetPhoto is still on the left.
        eventType = 3
    }

    constructor(
        model: ShowEventSolroToItemModel,
        onClickListener: ItemClickListener,
        footerClickListener: SolroToClickHandler
    ) : this(
        model = model as EventSolroToItemModel,
        onClickListener = onClickListener,
        footerClickListener = footerClickListener
    ) {
        // 4 has no branch of its own in bindViewBinding and is handled by its else branch.
        eventType = 4
    }

    /**
     * Both branches bind the same TwoImageItemBinding, so eventType never changes the binding
     * class. Every cast to TwoImageItemBinding in bindViewBinding depends on this.
     */
    override fun createViewBinding(view: View): ViewBinding {
        return when (eventType) {
            1 -> TwoImageItemBinding.bind(view)
            else -> TwoImageItemBinding.bind(view)
        }
    }

    /**
     * Runs the superclass binding first, then fills title, subtitle, time and the options icon.
     * The isRead flag drives both the right padding and whether the icon is shown and clickable.
     */
    fun bindBaseViews(viewBinding: TwoImageItemBinding, position: Int) {
        val subtitle = viewBinding.subtitle
        val root = viewBinding.root
        val optionsIcon = viewBinding.optionsIcon
        super.bindViewBinding(viewBinding, position)
        val title = viewBinding.title
        // Casting the same model to both HistoryItemModel and SolroToItemModel means it must
        // implement both, or the bind throws ClassCastException.
        val historyItemModel = model as HistoryItemModel
        // getDimension returns pixels as a float and toInt truncates it. For example, 12.75
        // becomes a right padding of 12 when isRead is true, and 0 otherwise.
        title.setPadding(
            0,
            0,
            if (historyItemModel.isRead) root.context.resources.getDimension(SharedR.dimen.options_icon_padding)
                .toInt() else 0,
            0
        )
        subtitle.setPadding(
            0,
            0,
            if (historyItemModel.isRead) root.context.resources.getDimension(SharedR.dimen.options_icon_padding)
                .toInt() else 0,
            0
        )
        val solroToItemModel = model as SolroToItemModel
        title.text = solroToItemModel.titleFormatted
        subtitle.text = solroToItemModel.subtitleFormatted
        // The time view shows the raw subtitle field, while the subtitle view above shows
        // subtitleFormatted.
        viewBinding.time.text = historyItemModel.subtitle
        if (historyItemModel.isRead) {
            // footerClickListener is invoked as a function, receiving the tapped icon view.
            optionsIcon.setOnClickListener { view -> footerClickListener(view) }
            AppUtils.showView(optionsIcon)
        } else {
            // Clearing the listener stops one set by an earlier bind of this view from still
            // firing while the icon is hidden.
            optionsIcon.setOnClickListener(null)
            AppUtils.hideView(optionsIcon)
        }
    }

    /**
     * Each branch repeats the same steps with a different background and photo layout. Its padding
     * calls after bindBaseViews replace the isRead-based padding, so title and subtitle always end
     * with options_icon_padding on the right.
     */
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        when (eventType) {
            0 -> {
                val binding = viewBinding as TwoImageItemBinding
                val imageRight = binding.imageRight
                val imageLeft = binding.imageLeft
                val root = binding.root
                root.setBackgroundResource(R.drawable.bg_item_history_online)
                bindBaseViews(binding, position)
                val resources = root.context.resources
                val optionsIconPadding = SharedR.dimen.options_icon_padding
                // Like the matching lines in every branch, this sets the padding unconditionally,
                // so unread items also get the options_icon_padding inset.
                binding.title.setPadding(0, 0, resources.getDimension(optionsIconPadding).toInt(), 0)
                binding.subtitle.setPadding(0, 0, root.context.resources.getDimension(optionsIconPadding).toInt(), 0)
                val addEvent = model as AddEventSolroToItemModel
                val firstImage = addEvent.targetPhoto
                // A null photo clears the ImageView, so no drawable from an earlier bind stays
                // visible.
                if (firstImage != null) {
                    bindImage(imageLeft, firstImage)
                } else {
                    imageLeft.setImageDrawable(null)
                }
                val secondImage = addEvent.friendPhoto
                if (secondImage != null) {
                    bindImage(imageRight, secondImage)
                } else {
                    imageRight.setImageDrawable(null)
                }
                // The right container is raised above the left one for add events, as in the hide
                // and show branches.
                binding.imageRightContainer.bringToFront()
            }

            1 -> {
                val binding = viewBinding as TwoImageItemBinding
                val imageRight = binding.imageRight
                val imageLeft = binding.imageLeft
                val root = binding.root
                // This background is shared with the else branch used for eventType 4.
                root.setBackgroundResource(R.drawable.bg_item_history_alert_positive)
                bindBaseViews(binding, position)
                val resources = root.context.resources
                val optionsIconPadding = SharedR.dimen.options_icon_padding
                binding.title.setPadding(0, 0, resources.getDimension(optionsIconPadding).toInt(), 0)
                binding.subtitle.setPadding(0, 0, root.context.resources.getDimension(optionsIconPadding).toInt(), 0)
                val addHiddenEvent = model as AddHiddenEventSolroToItemModel
                val secondImage = addHiddenEvent.friendPhoto
                if (secondImage != null) {
                    // Here the photos are swapped compared with the other branches: friendPhoto
                    // goes on the left and targetPhoto on the right.
                    bindImage(imageLeft, secondImage)
                } else {
                    imageLeft.setImageDrawable(null)
                }
                val firstImage = addHiddenEvent.targetPhoto
                if (firstImage != null) {
                    bindImage(imageRight, firstImage)
                } else {
                    imageRight.setImageDrawable(null)
                }
                // Raising the left container keeps friendPhoto drawn over targetPhoto.
                binding.imageLeftContainer.bringToFront()
            }

            2 -> {
                val binding = viewBinding as TwoImageItemBinding
                val imageRight = binding.imageRight
                val imageLeft = binding.imageLeft
                val root = binding.root
                // This is the only branch using the negative alert background.
                root.setBackgroundResource(R.drawable.bg_item_history_alert_negative)
                bindBaseViews(binding, position)
                val resources = root.context.resources
                val optionsIconPadding = SharedR.dimen.options_icon_padding
                binding.title.setPadding(0, 0, resources.getDimension(optionsIconPadding).toInt(), 0)
                binding.subtitle.setPadding(0, 0, root.context.resources.getDimension(optionsIconPadding).toInt(), 0)
                // The default eventType of 2 lands here. An item built with the primary constructor
                // must therefore hold a HideEventSolroToItemModel, or this cast throws
                // ClassCastException.
                val hideEvent = model as HideEventSolroToItemModel
                val firstImage = hideEvent.targetPhoto
                if (firstImage != null) {
                    bindImage(imageLeft, firstImage)
                } else {
                    imageLeft.setImageDrawable(null)
                }
                val secondImage = hideEvent.friendPhoto
                if (secondImage != null) {
                    bindImage(imageRight, secondImage)
                } else {
                    imageRight.setImageDrawable(null)
                }
                binding.imageRightContainer.bringToFront()
            }

            3 -> {
                val binding = viewBinding as TwoImageItemBinding
                val imageRight = binding.imageRight
                val imageLeft = binding.imageLeft
                val root = binding.root
                // This is the only branch using the offline background.
                root.setBackgroundResource(R.drawable.bg_item_history_offline)
                bindBaseViews(binding, position)
                val resources = root.context.resources
                val optionsIconPadding = SharedR.dimen.options_icon_padding
                binding.title.setPadding(0, 0, resources.getDimension(optionsIconPadding).toInt(), 0)
                binding.subtitle.setPadding(0, 0, root.context.resources.getDimension(optionsIconPadding).toInt(), 0)
                val removeEvent = model as RemoveEventSolroToItemModel
                val firstImage = removeEvent.targetPhoto
                if (firstImage != null) {
                    bindImage(imageLeft, firstImage)
                } else {
                    imageLeft.setImageDrawable(null)
                }
                val secondImage = removeEvent.friendPhoto
                if (secondImage != null) {
                    bindImage(imageRight, secondImage)
                } else {
                    imageRight.setImageDrawable(null)
                }
                // Unlike the add, hide and show branches, the left container holding targetPhoto
                // is raised here.
                binding.imageLeftContainer.bringToFront()
            }

            else -> {
                // Handles eventType 4 and any value outside 0 to 3, so the model must be a
                // ShowEventSolroToItemModel here.
                val binding = viewBinding as TwoImageItemBinding
                val imageRight = binding.imageRight
                val imageLeft = binding.imageLeft
                val root = binding.root
                // This background matches the eventType 1 branch.
                root.setBackgroundResource(R.drawable.bg_item_history_alert_positive)
                bindBaseViews(binding, position)
                val resources = root.context.resources
                val optionsIconPadding = SharedR.dimen.options_icon_padding
                binding.title.setPadding(0, 0, resources.getDimension(optionsIconPadding).toInt(), 0)
                binding.subtitle.setPadding(0, 0, root.context.resources.getDimension(optionsIconPadding).toInt(), 0)
                val showEvent = model as ShowEventSolroToItemModel
                val firstImage = showEvent.targetPhoto
                if (firstImage != null) {
                    bindImage(imageLeft, firstImage)
                } else {
                    imageLeft.setImageDrawable(null)
                }
                val secondImage = showEvent.friendPhoto
                if (secondImage != null) {
                    bindImage(imageRight, secondImage)
                } else {
                    imageRight.setImageDrawable(null)
                }
                // The right container holding friendPhoto ends up drawn over targetPhoto.
                binding.imageRightContainer.bringToFront()
            }
        }
    }
}
