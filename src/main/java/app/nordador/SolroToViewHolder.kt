/*
 * Binds history list rows to NotificationItemBinding for SolroToItem models. bindViewBinding casts
 * the binding and hands it to bindItem. bindItem first runs SolroToItem's own binding, then sets
 * padding, background, image, icon, texts and the options button from the model and the enabled
 * flag. The nested subclasses replace bindItem and reach SolroToItem's binding through
 * bindBaseViewBinding. Whether the item is read decides both the end padding of the texts and
 * whether the options button is shown and clickable.
 */
package app.nordador

import android.view.View
import app.common.callback.ItemClickListener
import app.common.view.AppUtils
import app.solroto.click.SolroToClickHandler
import app.history.binding.NotificationItemBinding
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetSolroToItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R as SharedR

/**
 * Every subclass uses the fixed item_history_image_icon layout, which createViewBinding binds as
 * NotificationItemBinding. enabled only chooses between the two drawable pairs in each bindItem.
 */
internal abstract class SolroToViewHolder (
    model: SolroToItemModel,
    onClickListener: ItemClickListener,
    onActionListener: SolroToClickHandler?,
    protected val enabled: Boolean
) : SolroToItem (
    layoutId = R.layout.item_history_image_icon,
    model = model,
    onClickListener = onClickListener) {

    /**
     * The options button lambda calls this with a safe call, so when it is null, taps on a visible
     * button do nothing.
     */
    protected val onActionListener: SolroToClickHandler? = onActionListener

    /**
     * The cast relies on the binding coming from createViewBinding below; any other ViewBinding
     * type throws ClassCastException here.
     */
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as NotificationItemBinding
        bindItem(binding, position)
    }

    override fun createViewBinding(view: View): ViewBinding {
        val viewBinding = NotificationItemBinding.bind(view)
        return viewBinding
    }

    // binds the common item views of SolroToItem
    protected fun bindBaseViewBinding(binding: NotificationItemBinding, position: Int) {
        // Lets nested subclasses reach SolroToItem's binding. Their own super call would hit
        // this class's override, which calls bindItem again.
        super.bindViewBinding(binding, position)
    }

    /**
     * This default binding is what AccountAccessHistoryViewHolder's rows get: a fixed
     * account-access image, plus the restored or lost background and icon chosen by enabled.
     * TargetAccessRestored and SubscriptionToTarget replace it entirely.
     */
    open fun bindItem(binding: NotificationItemBinding, position: Int) {

        val options = binding.optionsIcon
        val root = binding.root

        // super is SolroToItem here, not the override above, so this does not recurse into
        // bindItem.
        super.bindViewBinding(binding, position)

        // Casting to SolroToItemModel exposes isRead, titleFormatted, subtitleFormatted and
        // subtitle; an item of another type throws ClassCastException.
        val item = item as SolroToItemModel

        // leave room for the options icon when it is shown
        val dimen = if(item.isRead){ root.context.resources
            .getDimension(SharedR.dimen.options_icon_padding).toInt()} else { 0}
        // Padding is set in both branches so that a recycled row first bound to a read item gets
        // its end padding reset to 0. getDimension returns pixels and toInt truncates, so 24.5
        // becomes 24.
        binding.title.setPadding(0,0, dimen,0)
        binding.subtitle.setPadding(0,0, dimen,0)

        // true gives the restored background and anything else the lost one; the icon below
        // follows the same rule.
        val background = when (enabled) {
            true -> R.drawable.bg_item_history_account_access_restored
            else -> R.drawable.bg_item_history_account_access_lost
        }
        root.setBackgroundResource(background)
        binding.image.setImageResource(R.drawable.img_history_account_access)
        binding.title.text = item.titleFormatted
        binding.subtitle.text = item.subtitleFormatted

        val imageId = when (enabled) {
            true -> R.drawable.ic_history_account_access_restored
            else -> R.drawable.ic_history_account_access_lost
        }
        binding.icon.setImageResource(imageId)

        // The time view shows the raw subtitle, while the subtitle view above shows
        // subtitleFormatted.
        binding.time.text = item.subtitle

        val isRead = item.isRead
        // The listener and visibility are set in both branches because rows are reused: an unread
        // row must drop the listener and visible button left by a read item it showed before.
        if (isRead) {
            options.setOnClickListener(
                { view -> onActionListener?.invoke(view) })
            AppUtils.showView(options)
        } else {

            options.setOnClickListener(null)

            // hide button
            AppUtils.hideView(options)
        }
    }

    /**
     * Binds target-access rows. Unlike the base, it loads targetPhoto into the image instead of a
     * fixed drawable, and it needs the model to be a TargetSolroToItemModel as well.
     */
    class TargetAccessRestored (
        model: TargetAccessSolroToItemModel,
        onClickListener: ItemClickListener,
        onActionListener: SolroToClickHandler?,
        enabled: Boolean
    ) : SolroToViewHolder(
        model,
        onClickListener,
        onActionListener,
        enabled) {

        override fun bindItem(binding: NotificationItemBinding, position: Int) {
            val options = binding.optionsIcon
            val root = binding.root

            // The common binding runs first, so every view value set below is applied after
            // SolroToItem's.
            bindBaseViewBinding(binding, position)

            // The model must also be a TargetSolroToItemModel, or this cast throws.
            val item = item as TargetSolroToItemModel

            // leave room for the options icon when it is shown
            val dimen = if(item.isRead){
                root.context.resources
                .getDimension(SharedR.dimen.options_icon_padding).toInt()} else { 0}
            binding.title.setPadding(0,0,dimen,0)
            binding.subtitle.setPadding(0,0,dimen,0)

            val background = when (enabled) {
                true -> R.drawable.bg_item_history_target_access_restored
                else -> R.drawable.bg_item_history_target_access_lost
            }
            root.setBackgroundResource(background)
            binding.title.text = item.titleFormatted
            binding.subtitle.text = item.subtitleFormatted

            val imageId = when (enabled) {
                true -> R.drawable.ic_history_target_access_restored
                else -> R.drawable.ic_history_target_access_lost
            }

            binding.icon.setImageResource(imageId)

            binding.time.text = item.subtitle

            // A non-null photo goes to bindImage. A null photo clears the image, so a reused row
            // does not keep the previous target's picture.
            val photo = item.targetPhoto
            when {
                photo != null -> {
                    bindImage(binding.image, photo)
                }
                else -> binding.image.setImageDrawable(null)
            }

            val isRead = item.isRead
            when {
                isRead -> {
                    options.setOnClickListener(
                        { view -> onActionListener?.invoke(view) })
                    AppUtils.showView(options)
                }
                else -> {

                    options.setOnClickListener(null)

                    // hide button
                    AppUtils.hideView(options)
                }
            }
        }
    }

    /**
     * Binds subscription rows the same way as TargetAccessRestored. Only the background and icon
     * differ: enabled chooses the enable-subscription or disable-subscription drawables.
     */
    class SubscriptionToTarget (
        model: SubscriptionSolroToItemModel,
        onClickListener: ItemClickListener,
        onActionListener: SolroToClickHandler?,
        enabled: Boolean
    ) : SolroToViewHolder (
        model,
        onClickListener,
        onActionListener,
        enabled
    ){
        override fun bindItem(binding: NotificationItemBinding, position: Int) {
            val options = binding.optionsIcon
            val root = binding.root

            bindBaseViewBinding(binding, position)

            // The model must also be a TargetSolroToItemModel, or this cast throws.
            val item = item as TargetSolroToItemModel

            // leave room for the options icon when it is shown
            val dimen = if(item.isRead){
                root.context.resources
                .getDimension(SharedR.dimen.options_icon_padding).toInt()} else { 0}
            binding.title.setPadding(0,0,dimen,0)
            binding.subtitle.setPadding(0,0,dimen,0)

            // true picks the enable-subscription drawables and false the disable-subscription
            // ones, for both the background and the icon below.
            val background = when (enabled) {
                true -> R.drawable.bg_item_history_enable_subscription
                else -> R.drawable.bg_item_history_disable_subscription
            }
            root.setBackgroundResource(background)
            binding.title.text = item.titleFormatted
            binding.subtitle.text = item.subtitleFormatted

            val imageId = when (enabled) {
                true -> R.drawable.ic_history_enable_subscription
                else -> R.drawable.ic_history_disable_subscription
            }
            binding.icon.setImageResource(imageId)

            binding.time.text = item.subtitle

            val photo = item.targetPhoto
            when {
                photo != null -> {
                    bindImage(binding.image, photo)
                }
                else -> binding.image.setImageDrawable(null)
            }

            val isRead = item.isRead
            when {
                isRead -> {
                    options.setOnClickListener(
                        { view -> onActionListener?.invoke(view) })
                    AppUtils.showView(options)
                }
                else -> {

                    options.setOnClickListener(null)

                    // hide button
                    AppUtils.hideView(options)
                }
            }
        }
    }
}
