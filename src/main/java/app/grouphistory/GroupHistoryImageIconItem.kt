/*
 * Renders a group-history row from the shared image-icon layout for three event kinds, chosen at
 * construction by the model's declared type and stored as itemType. Subscription and target-access
 * rows (1, 2) are bound by the switch in bindViewBinding. Account-access rows (0) are bound by
 * bindAccountAccess, which a subclass must call, since the switch sends 0 only to the base
 * binding. Both paths run the base binding first. They then set end padding, background, texts,
 * status icon, picture and options icon from the payload's read flag and from enabled.
 */
package app.grouphistory

import android.view.View
import androidx.viewbinding.ViewBinding
import app.common.callback.ItemClickListener
import app.common.view.AppUtils
import app.history.binding.NotificationItemBinding
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.SubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetGroupHistoryItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R.dimen

abstract class GroupHistoryImageIconItem : BaseHistoryItem {
    // 0: account access, 1: subscription, 2: target access
    val itemType: Int
    /**
     * Receives the clicked options-icon View; may be null, in which case a click on the icon does
     * nothing.
     */
    val secondaryClickListener: ((Any?) -> Any?)?
    val enabled: Boolean

    /**
     * Expects a NotificationItemBinding, which the final createViewBinding supplies for the
     * bindings it creates.
     */
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        when (itemType) {
            1, 2 -> {
                viewBinding as NotificationItemBinding

                with(viewBinding) {
                    val imageTarget = image
                    val subtitleTextView = subtitle

                    with(root) {
                        val eventListener = optionsIcon
                        // The base binding runs first, so the values set after it are the ones
                        // left on these views.
                        super.bindViewBinding(viewBinding, position)

                        val titleTextView = viewBinding.title
                        // End padding equals options_icon_padding only when the item is read, the
                        // same condition under which the options icon is shown below, so the text
                        // does not run under it; the other three sides are reset to 0.
                        titleTextView.setPadding(
                            0,
                            0,
                            if ((payload as HistoryItemModel).isRead) {
                                context.resources.getDimension(dimen.options_icon_padding).toInt()
                            } else {
                                0
                            },
                            0
                        )
                        subtitleTextView.setPadding(
                            0,
                            0,
                            if ((payload as HistoryItemModel).isRead) {
                                context.resources.getDimension(dimen.options_icon_padding).toInt()
                            } else {
                                0
                            },
                            0
                        )

                        // The background goes on the row's root view. For example, type 1 with
                        // enabled false gives bg_item_history_disable_subscription, and type 2
                        // with enabled true gives bg_item_history_target_access_restored.
                        setBackgroundResource(
                            if (itemType == 1) {
                                if (enabled) {
                                    R.drawable.bg_item_history_enable_subscription
                                } else {
                                    R.drawable.bg_item_history_disable_subscription
                                }
                            } else {
                                if (enabled) {
                                    R.drawable.bg_item_history_target_access_restored
                                } else {
                                    R.drawable.bg_item_history_target_access_lost
                                }
                            }
                        )

                        titleTextView.text = (payload as GroupHistoryItemModel).titleFormatted
                        subtitleTextView.text = (payload as GroupHistoryItemModel).subtitleFormatted

                        // The status icon follows the same type and enabled choice as the
                        // background, so the two match.
                        viewBinding.icon.setImageResource(
                            if (itemType == 1) {
                                if (enabled) {
                                    R.drawable.ic_history_enable_subscription
                                } else {
                                    R.drawable.ic_history_disable_subscription
                                }
                            } else {
                                if (enabled) {
                                    R.drawable.ic_history_target_access_restored
                                } else {
                                    R.drawable.ic_history_target_access_lost
                                }
                            }
                        )

                        // The time view shows HistoryItemModel's plain subtitle, while the
                        // subtitle view above got subtitleFormatted.
                        viewBinding.time.text = (payload as HistoryItemModel).subtitle

                        // With no targetPhoto the drawable is cleared, so a picture from an
                        // earlier bind of this view does not remain.
                        if ((payload as TargetGroupHistoryItemModel).targetPhoto != null) {
                            bindImage(imageView = imageTarget, imageUrl = (payload as TargetGroupHistoryItemModel).targetPhoto)
                        } else {
                            imageTarget.setImageDrawable(null)
                        }

                        // Read items get a visible options icon that forwards its click to
                        // secondaryClickListener. Unread items have the listener removed as well
                        // as the icon hidden, so a reused view keeps no stale handler.
                        if ((payload as HistoryItemModel).isRead) {
                            eventListener.setOnClickListener(
                                { view -> secondaryClickListener?.invoke(view) }
                            )

                            AppUtils.showView(view = eventListener)
                        } else {
                            eventListener.setOnClickListener(null)

                            AppUtils.hideView(view = eventListener)
                        }
                    }
                }
            }

            else -> super.bindViewBinding(viewBinding, position)
        }
    }

    /**
     * Final so every subclass binds through NotificationItemBinding, which the casts in both bind
     * paths rely on.
     */
    final override fun createViewBinding(view: View): ViewBinding = NotificationItemBinding.bind(view)

    /**
     * The three constructors differ only in model type and the itemType they store. Kotlin picks
     * one by the argument's declared type at compile time, and all of them use
     * item_history_image_icon.
     */
    constructor(
        model: AccountAccessGroupHistoryItemModel,
        onClickListener: ItemClickListener,
        secondaryClickListener: ((Any?) -> Any?)?,
        enabled: Boolean
    ) : super(
        layoutId = R.layout.item_history_image_icon,
        model = model,
        clickListener = onClickListener
    ) {
        this.itemType = 0
        this.secondaryClickListener = secondaryClickListener
        this.enabled = enabled
    }

    constructor(
        model: SubscriptionGroupHistoryItemModel,
        onClickListener: ItemClickListener,
        secondaryClickListener: ((Any?) -> Any?)?,
        enabled: Boolean
    ) : super(
        layoutId = R.layout.item_history_image_icon,
        model = model,
        clickListener = onClickListener
    ) {
        this.itemType = 1
        this.secondaryClickListener = secondaryClickListener
        this.enabled = enabled
    }

    constructor(
        model: TargetAccessGroupHistoryItemModel,
        onClickListener: ItemClickListener,
        secondaryClickListener: ((Any?) -> Any?)?,
        enabled: Boolean
    ) : super(
        layoutId = R.layout.item_history_image_icon,
        model = model,
        clickListener = onClickListener
    ) {
        this.itemType = 2
        this.secondaryClickListener = secondaryClickListener
        this.enabled = enabled
    }

    /**
     * Account-access counterpart of the type switch: it uses the same padding, texts, time and
     * options-icon handling, but an account-access background and icon and a fixed picture instead
     * of a target photo. It calls BaseHistoryItem's binding rather than this class's override, so
     * the itemType switch does not run again.
     */
    open fun bindAccountAccess(viewBinding: NotificationItemBinding, position: Int) {
        with(viewBinding) {
            val subtitleTextView = subtitle

            with(root) {
                val eventListener = optionsIcon
                super.bindViewBinding(viewBinding, position)

                val titleTextView = viewBinding.title
                titleTextView.setPadding(
                    0,
                    0,
                    if ((payload as HistoryItemModel).isRead) {
                        context.resources.getDimension(dimen.options_icon_padding).toInt()
                    } else {
                        0
                    },
                    0
                )
                subtitleTextView.setPadding(
                    0,
                    0,
                    if ((payload as HistoryItemModel).isRead) {
                        context.resources.getDimension(dimen.options_icon_padding).toInt()
                    } else {
                        0
                    },
                    0
                )

                setBackgroundResource(
                    if (enabled) {
                        R.drawable.bg_item_history_account_access_restored
                    } else {
                        R.drawable.bg_item_history_account_access_lost
                    }
                )

                // A fixed drawable replaces any loaded image here, so account-access rows show no
                // per-item photo.
                viewBinding.image.setImageResource(R.drawable.img_history_account_access)

                titleTextView.text = (payload as GroupHistoryItemModel).titleFormatted
                subtitleTextView.text = (payload as GroupHistoryItemModel).subtitleFormatted

                // enabled true gives ic_history_account_access_restored and false gives
                // ic_history_account_access_lost, matching the background chosen above.
                viewBinding.icon.setImageResource(
                    if (enabled) {
                        R.drawable.ic_history_account_access_restored
                    } else {
                        R.drawable.ic_history_account_access_lost
                    }
                )

                viewBinding.time.text = (payload as HistoryItemModel).subtitle

                // Same rule as the other path: the options icon and its end padding appear
                // together, only for read items.
                if ((payload as HistoryItemModel).isRead) {
                    eventListener.setOnClickListener(
                        { view -> secondaryClickListener?.invoke(view) }
                    )

                    AppUtils.showView(view = eventListener)
                } else {
                    eventListener.setOnClickListener(null)

                    AppUtils.hideView(view = eventListener)
                }
            }
        }
    }
}
