/*
 * Shows one tracked target as a list row and sends its taps to the handlers passed in.
 * createViewBinding looks up each child of item_target once and packs them into an ItemBinding.
 * bindViewBinding casts that binding back and fills it from model, reaching the views through the
 * private aliases at the end of the file. Binding runs in order: photo and presence, the text
 * labels, the three subscription cards, then the history and notification settings cards that
 * total over all three subscriptions, and last the click listeners. Null values hide or clear
 * their views instead of skipping them, because a reused row would otherwise keep what the
 * previous target showed.
 */
package targets.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import binding.ItemBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.makeramen.roundedimageview.RoundedImageView
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.base.view.AnimatableAppCompatImageView
import com.ru.notifications.vk.core.model.target.TargetDeactivatedModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.target.TargetOnlineModel
import com.ru.notifications.vk.feature.targets.R
import com.ru.notifications.vk.shared.R as SharedResources
import androidx.core.content.ContextCompat as ContextColors
import io.TargetActionHandler
import io.TargetClickHandler
import app.history.platform.NotificationsUtils
import ui.binding.BaseImageItem
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * List row for a single TargetModel. The model is a public val and is fixed for the item's
 * lifetime, so every listener set in bindViewBinding reports this same target.
 */
class TargetItem(
    val model: TargetModel,
    onClickListener: TargetClickHandler,
    onOptionsClickListener: TargetActionHandler,
    onActionSubscriptionClickListener: TargetClickHandler,
    onFriendSubscriptionClickListener: TargetClickHandler,
    onGroupSubscriptionClickListener: TargetClickHandler,
    onHistorySettingsClickListener: TargetActionHandler,
    onNotificationSettingsClickListener: TargetActionHandler
) : BaseImageItem(
    R.layout.item_target,
    false,
    model
) {
    /**
     * Constructor parameters are copied into private vals so the click lambdas created in
     * bindViewBinding can reach them after construction.
     */
    private val onClickListener = onClickListener
    private val onOptionsClickListener = onOptionsClickListener
    private val onActionSubscriptionClickListener = onActionSubscriptionClickListener
    private val onFriendSubscriptionClickListener = onFriendSubscriptionClickListener
    private val onGroupSubscriptionClickListener = onGroupSubscriptionClickListener
    private val onHistorySettingsClickListener = onHistorySettingsClickListener
    private val onNotificationSettingsClickListener = onNotificationSettingsClickListener

    /**
     * Resolves every child once when the row view is created. The first missing id throws from
     * requireView with that id's resource name, so a layout that lacks a view fails here rather
     * than later during binding. The result is the binding that bindViewBinding later receives.
     */
    override fun createViewBinding(view: View): ItemBinding {
        val actionSubscriptionCard = view.requireView<CardView>(R.id.actionSubscriptionCard)
        val actionSubscriptionCardContentContainer =
            view.requireView<LinearLayout>(R.id.actionSubscriptionCardContentContainer)
        val actionSubscriptionIcon = view.requireView<AppCompatImageView>(R.id.actionSubscriptionIcon)
        val actionSubscriptionProgress = view.requireView<CircularProgressIndicator>(R.id.actionSubscriptionProgress)
        val actionSubscriptionTitle = view.requireView<AppCompatTextView>(R.id.actionSubscriptionTitle)
        val applicationAndPlatformContainer = view.requireView<LinearLayout>(R.id.applicationAndPlatformContainer)
        val friendSubscriptionCard = view.requireView<CardView>(R.id.friendSubscriptionCard)
        val friendSubscriptionCardContentContainer =
            view.requireView<LinearLayout>(R.id.friendSubscriptionCardContentContainer)
        val friendSubscriptionIcon = view.requireView<AppCompatImageView>(R.id.friendSubscriptionIcon)
        val friendSubscriptionLock = view.requireView<AppCompatImageView>(R.id.friendSubscriptionLock)
        val friendSubscriptionProgress = view.requireView<CircularProgressIndicator>(R.id.friendSubscriptionProgress)
        val friendSubscriptionTitle = view.requireView<AppCompatTextView>(R.id.friendSubscriptionTitle)
        val fullName = view.requireView<AppCompatTextView>(R.id.full_name)
        val groupSubscriptionCard = view.requireView<CardView>(R.id.groupSubscriptionCard)
        val groupSubscriptionCardContentContainer =
            view.requireView<LinearLayout>(R.id.groupSubscriptionCardContentContainer)
        val groupSubscriptionIcon = view.requireView<AppCompatImageView>(R.id.groupSubscriptionIcon)
        val groupSubscriptionLock = view.requireView<AppCompatImageView>(R.id.groupSubscriptionLock)
        val groupSubscriptionProgress = view.requireView<CircularProgressIndicator>(R.id.groupSubscriptionProgress)
        val groupSubscriptionTitle = view.requireView<AppCompatTextView>(R.id.groupSubscriptionTitle)
        val historySettingsAlert = view.requireView<AnimatableAppCompatImageView>(R.id.historySettingsAlert)
        val historySettingsCard = view.requireView<CardView>(R.id.historySettingsCard)
        val historySettingsCardContentContainer =
            view.requireView<LinearLayout>(R.id.historySettingsCardContentContainer)
        val historySettingsIcon = view.requireView<AppCompatImageView>(R.id.historySettingsIcon)
        val historySettingsProgress = view.requireView<CircularProgressIndicator>(R.id.historySettingsProgress)
        val historySettingsTitle = view.requireView<AppCompatTextView>(R.id.historySettingsTitle)
        val iconDown = view.requireView<RoundedImageView>(R.id.iconDown)
        val iconDownContainer = view.requireView<FrameLayout>(R.id.iconDownContainer)
        val iconUp = view.requireView<RoundedImageView>(R.id.iconUp)
        val iconUpContainer = view.requireView<FrameLayout>(R.id.iconUpContainer)
        val id = view.requireView<AppCompatTextView>(R.id.id)
        val imageContainer = view.requireView<FrameLayout>(R.id.imageContainer)
        // The result is not stored, but requireView still throws if the layout has no view with
        // this id.
        view.requireView<LinearLayout>(R.id.infoContainer)
        val lastSeen = view.requireView<AppCompatTextView>(R.id.last_seen)
        val notificationSettingsAlert = view.requireView<AnimatableAppCompatImageView>(R.id.notificationSettingsAlert)
        val notificationSettingsCard = view.requireView<CardView>(R.id.notificationSettingsCard)
        val notificationSettingsCardContentContainer =
            view.requireView<LinearLayout>(R.id.notificationSettingsCardContentContainer)
        val notificationSettingsIcon = view.requireView<AppCompatImageView>(R.id.notificationSettingsIcon)
        val notificationSettingsProgress =
            view.requireView<CircularProgressIndicator>(R.id.notificationSettingsProgress)
        val notificationSettingsTitle = view.requireView<AppCompatTextView>(R.id.notificationSettingsTitle)
        val online = view.requireView<AppCompatTextView>(R.id.online)
        val optionsIcon = view.requireView<AppCompatImageView>(R.id.optionsIcon)
        val photo = view.requireView<RoundedImageView>(R.id.photo)
        val photoApplicationAndPlatformContainer =
            view.requireView<FrameLayout>(R.id.photoApplicationAndPlatformContainer)
        val status = view.requireView<AppCompatTextView>(R.id.status)
        // The cast requires the root of item_target to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        return ItemBinding(
            view as RelativeLayout,
            actionSubscriptionCard,
            actionSubscriptionCardContentContainer,
            actionSubscriptionIcon,
            actionSubscriptionProgress,
            actionSubscriptionTitle,
            applicationAndPlatformContainer,
            friendSubscriptionCard,
            friendSubscriptionCardContentContainer,
            friendSubscriptionIcon,
            friendSubscriptionLock,
            friendSubscriptionProgress,
            friendSubscriptionTitle,
            fullName,
            groupSubscriptionCard,
            groupSubscriptionCardContentContainer,
            groupSubscriptionIcon,
            groupSubscriptionLock,
            groupSubscriptionProgress,
            groupSubscriptionTitle,
            historySettingsAlert,
            historySettingsCard,
            historySettingsCardContentContainer,
            historySettingsIcon,
            historySettingsProgress,
            historySettingsTitle,
            iconDown,
            iconDownContainer,
            iconUp,
            iconUpContainer,
            id,
            imageContainer,
            lastSeen,
            notificationSettingsAlert,
            notificationSettingsCard,
            notificationSettingsCardContentContainer,
            notificationSettingsIcon,
            notificationSettingsProgress,
            notificationSettingsTitle,
            online,
            optionsIcon,
            photo,
            photoApplicationAndPlatformContainer,
            status
        )
    }

    // Looks up a required child view and fails with its resource name when it is missing.
    private inline fun <reified T : View> View.requireView(id: Int): T =
        ViewBindings.findChildViewById<View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Called with the binding made by createViewBinding for each position shown. All values come
     * from model, so position is not read here.
     */
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        (viewBinding as ItemBinding).run {
            // A TextView needs the selected state to scroll when the layout sets marquee
            // ellipsizing, so each label that can overflow is marked selected.
            caption.setSelected(true)

            // Model fields are read once into locals. Later branches test them several times and
            // the click lambdas capture them.
            val targetModel = model
            val photo = targetModel.photo
            val groupsCount = targetModel.groupsCount
            val friendsCount = targetModel.friendsCount
            val groupSubscriptionState = targetModel.groupSubscriptionState
            val friendSubscriptionState = targetModel.friendSubscriptionState
            val actionSubscriptionState = targetModel.actionSubscriptionState

            // With no photo the thumbnail is cleared explicitly, so a reused row does not keep the
            // previous target's picture.
            if (photo != null)
                bindImage(thumbnail, photo)
            else thumbnail.setImageDrawable(null)

            // null means the account is active. BANNED and DELETED replace the presence display
            // with a grey disabled style and a fixed avatar icon.
            when (targetModel.deactivated) {
                null -> {
                    // The cover circle shows the app the target is online from. An app without an
                    // icon falls back to the unknown-platform drawable. With no app, the cover
                    // frame is removed from layout with GONE.
                    val application = targetModel.onlineApplication
                    if (application != null) {
                        if (application.icon != null)
                            bindImage(cover, application.icon)
                        else cover.setImageResource(R.drawable.ic_platform_unknown)
                        coverFrame.setVisibility(View.VISIBLE)
                    } else {
                        cover.setImageDrawable(null)
                        coverFrame.setVisibility(View.GONE)
                    }

                    // The avatar shows the platform of the last visit through
                    // NotificationsUtils.getPlatformIcon. When lastSeen is null, the shared
                    // unknown-platform icon is used.
                    val lastSeen = targetModel.lastSeen
                    if (lastSeen != null) avatar.setImageResource(
                        NotificationsUtils.getPlatformIcon(lastSeen.platform)
                    )
                    else avatar.setImageResource(SharedResources.drawable.ic_platform_unknown)

                    // Both ONLINE and ONLINE_MOBILE get the online ring. Any other value falls to
                    // the offline ring.
                    when (targetModel.online) {
                        TargetOnlineModel.ONLINE, TargetOnlineModel.ONLINE_MOBILE -> {
                            val ovalOnline = BaseR.drawable.oval_online
                            captionFrame.setBackgroundResource(ovalOnline)
                            coverFrame.setBackgroundResource(ovalOnline)
                            avatarFrame.setBackgroundResource(ovalOnline)
                            // bringToFront moves the view to the end of its parent's child order,
                            // so it draws above its siblings. Online rows raise the cards layout
                            // and offline rows raise the caption frame.
                            footerLayout.bringToFront()
                        }

                        else -> {
                            val ovalOffline = BaseR.drawable.oval_offline
                            captionFrame.setBackgroundResource(ovalOffline)
                            coverFrame.setBackgroundResource(ovalOffline)
                            avatarFrame.setBackgroundResource(ovalOffline)
                            captionFrame.bringToFront()
                        }
                    }
                }

                // In the banned and deleted branches, coverFrame is hidden and only the caption
                // and avatar frames get the disabled ring.
                TargetDeactivatedModel.BANNED -> {
                    coverFrame.setVisibility(View.GONE)
                    val ovalDisabled = BaseR.drawable.oval_disabled
                    captionFrame.setBackgroundResource(ovalDisabled)
                    avatarFrame.setBackgroundResource(ovalDisabled)
                    footerLayout.bringToFront()
                    avatar.setImageResource(R.drawable.ic_target_banned)
                }

                TargetDeactivatedModel.DELETED -> {
                    coverFrame.setVisibility(View.GONE)
                    val ovalDisabled = BaseR.drawable.oval_disabled
                    captionFrame.setBackgroundResource(ovalDisabled)
                    avatarFrame.setBackgroundResource(ovalDisabled)
                    footerLayout.bringToFront()
                    avatar.setImageResource(R.drawable.ic_target_deleted)
                }
            }

            // subtitle and caption are always set and never hidden; the three labels below it can
            // each be hidden.
            subtitle.setText(targetModel.fullName)
            caption.setText(targetModel.screenNameOrId)

            // The local val status shadows the binding alias of the same name, so the view must be
            // reached as this.status.
            val status = targetModel.statusFormatted
            // Missing text hides the label with GONE, so it takes no space. Present text sets
            // visibility back to VISIBLE, which undoes a GONE left by an earlier bind.
            if (status != null) {
                this.status.setText(status)
                this.status.setVisibility(View.VISIBLE)
                this.status.setSelected(true)
            } else this.status.setVisibility(View.GONE)

            val onlineFormatted = targetModel.onlineFormatted
            if (onlineFormatted != null) {
                footerSubtitle.setText(onlineFormatted)
                footerSubtitle.setVisibility(View.VISIBLE)
                footerSubtitle.setSelected(true)
            } else footerSubtitle.setVisibility(View.GONE)

            val lastSeenFormatted = targetModel.lastSeenFormatted
            if (lastSeenFormatted != null) {
                description.setText(lastSeenFormatted)
                description.setVisibility(View.VISIBLE)
                description.setSelected(true)
            } else description.setVisibility(View.GONE)

            // For the action card, the ring is full in both the enabled and disabled states: max 1
            // and progress 1. Only the colour and the title change, between infinity when enabled
            // and enable when off. While processing, the ring becomes an indeterminate spinner.
            if (actionSubscriptionState.enabled) {
                contentLayout.setBackground(null)
                // ContextColors is ContextCompat under an alias. It resolves the colour through
                // the row's context.
                title.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorTextPrimary))
                icon.setImageResource(R.drawable.ic_subscription_action)
                progress.setIndicatorColor(ContextColors.getColor(root.context, R.color.subscription_action))
                if (actionSubscriptionState.processing) {
                    progress.setIndeterminate(true)
                    progress.setMax(100)
                    title.setText(R.string.processing)
                } else {
                    progress.setIndeterminate(false)
                    progress.setMax(1)
                    progress.setProgress(1)
                    title.setText(R.string.infinity)
                }
            } else {
                contentLayout.setBackgroundResource(R.drawable.bg_info_card_border_disabled)
                title.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                icon.setImageResource(R.drawable.ic_subscription_action_disabled)
                progress.setIndicatorColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                progress.setIndeterminate(false)
                progress.setMax(1)
                progress.setProgress(1)
                title.setText(R.string.enable)
            }

            // Friend card has three enabled states. While processing it shows a spinner. A known
            // count with no VK-access notice fills the ring against a fixed scale of 10000.
            // Otherwise the ring is empty, the title is hidden and the badge is shown.
            if (friendSubscriptionState.enabled) {
                secondaryContent.setBackground(null)
                secondaryTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorTextPrimary))
                secondaryIcon.setImageResource(R.drawable.ic_subscription_friend)
                secondaryProgress.setIndicatorColor(ContextColors.getColor(root.context, R.color.subscription_friend))

                if (friendSubscriptionState.processing) {
                    secondaryProgress.setIndeterminate(true)
                    secondaryProgress.setMax(100)
                    secondaryTitle.setText(R.string.processing)
                    secondaryTitle.setVisibility(View.VISIBLE)
                    thirdIcon.setVisibility(View.GONE)
                } else if (friendsCount != null && friendSubscriptionState.vkAccessUnavailableNotified == null) {
                    secondaryProgress.setIndeterminate(false)
                    // Example: 250 friends gives max 10000 and progress 250, so the ring is 2.5%
                    // full and the title reads 250. ProgressBar clamps progress to max, so counts
                    // above 10000 show a full ring while the title still shows the real number.
                    secondaryProgress.setMax(10000)
                    secondaryProgress.setProgress(friendsCount)
                    secondaryTitle.setText(friendsCount.toString())
                    secondaryTitle.setVisibility(View.VISIBLE)
                    thirdIcon.setVisibility(View.GONE)
                } else {
                    secondaryProgress.setIndeterminate(false)
                    secondaryProgress.setMax(100)
                    secondaryProgress.setProgress(0)
                    // INVISIBLE rather than GONE keeps the title's space, so the badge swap does
                    // not shift the card's layout.
                    secondaryTitle.setVisibility(View.INVISIBLE)
                    thirdIcon.setVisibility(View.VISIBLE)
                }
            } else {
                // When disabled, the card shows a full grey ring with the enable text. The badge
                // is hidden so only the title remains.
                secondaryContent.setBackgroundResource(R.drawable.bg_info_card_border_disabled)
                secondaryTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                secondaryIcon.setImageResource(R.drawable.ic_subscription_friend_disabled)
                secondaryProgress.setIndicatorColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                secondaryProgress.setIndeterminate(false)
                secondaryProgress.setMax(1)
                secondaryProgress.setProgress(1)
                secondaryTitle.setText(R.string.enable)
                secondaryTitle.setVisibility(View.VISIBLE)
                thirdIcon.setVisibility(View.GONE)
            }

            // Group card mirrors the friend card: spinner while processing, count against 10000
            // when known and not flagged, otherwise an empty ring with the title hidden and the
            // badge shown.
            if (groupSubscriptionState.enabled) {
                tertiaryLayout.setBackground(null)
                tertiaryTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorTextPrimary))
                tertiaryIcon.setImageResource(R.drawable.ic_subscription_group)
                tertiaryProgress.setIndicatorColor(ContextColors.getColor(root.context, R.color.subscription_group))

                if (groupSubscriptionState.processing) {
                    tertiaryProgress.setIndeterminate(true)
                    tertiaryProgress.setMax(100)
                    tertiaryTitle.setText(R.string.processing)
                    tertiaryTitle.setVisibility(View.VISIBLE)
                    tertiaryBadge.setVisibility(View.GONE)
                } else if (groupsCount != null && groupSubscriptionState.vkAccessUnavailableNotified == null) {
                    tertiaryProgress.setIndeterminate(false)
                    tertiaryProgress.setMax(10000)
                    tertiaryProgress.setProgress(groupsCount)
                    tertiaryTitle.setText(groupsCount.toString())
                    tertiaryTitle.setVisibility(View.VISIBLE)
                    tertiaryBadge.setVisibility(View.GONE)
                } else {
                    tertiaryProgress.setIndeterminate(false)
                    tertiaryProgress.setMax(100)
                    tertiaryProgress.setProgress(0)
                    tertiaryTitle.setVisibility(View.INVISIBLE)
                    tertiaryBadge.setVisibility(View.VISIBLE)
                }
            } else {
                // The disabled group card is set up like the disabled friend card: full grey ring,
                // enable text, badge hidden.
                tertiaryLayout.setBackgroundResource(R.drawable.bg_info_card_border_disabled)
                tertiaryTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                tertiaryIcon.setImageResource(R.drawable.ic_subscription_group_disabled)
                tertiaryProgress.setIndicatorColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                tertiaryProgress.setIndeterminate(false)
                tertiaryProgress.setMax(1)
                tertiaryProgress.setProgress(1)
                tertiaryTitle.setText(R.string.enable)
                tertiaryTitle.setVisibility(View.VISIBLE)
                tertiaryBadge.setVisibility(View.GONE)
            }

            // && binds tighter than ||, so each line reads as this subscription is enabled and its
            // disabled-history count differs from its available count. The history card is
            // coloured if any one of the three subscriptions passes that test.
            if (actionSubscriptionState
                    .historySettingDisabledIdList.size != actionSubscriptionState.settingsAvailableCount && actionSubscriptionState.enabled ||
                friendSubscriptionState
                    .historySettingDisabledIdList.size != friendSubscriptionState.settingsAvailableCount && friendSubscriptionState.enabled ||
                groupSubscriptionState
                    .historySettingDisabledIdList.size != groupSubscriptionState.settingsAvailableCount && groupSubscriptionState.enabled
            ) {
                quaternaryLayout.setBackgroundResource(R.drawable.bg_info_card_border_settings_history)
                quaternaryIcon.setImageResource(R.drawable.ic_settings_history)
                quaternaryProgress.setTrackColor(ContextColors.getColor(root.context, R.color.settings_history_transparent))
                quaternaryProgress.setIndicatorColor(ContextColors.getColor(root.context, R.color.settings_history))
            } else {
                // When every subscription is off, the condition above is necessarily false, so
                // this grey style is already applied before the block at 375 runs.
                quaternaryLayout.setBackgroundResource(R.drawable.bg_info_card_border_disabled)
                quaternaryIcon.setImageResource(R.drawable.ic_settings_history_disabled)
                quaternaryProgress.setTrackColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                quaternaryProgress.setIndicatorColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
            }

            // With all three subscriptions off, both settings cards get a full grey ring, the text
            // 0/0 and no animated marker, whatever the settings lists hold.
            if (!actionSubscriptionState.enabled && !friendSubscriptionState.enabled && !groupSubscriptionState.enabled) {
                quaternaryLayout.setBackgroundResource(R.drawable.bg_info_card_border_disabled)
                quaternaryIcon.setImageResource(R.drawable.ic_settings_history_disabled)
                quaternaryProgress.setIndicatorColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                quaternaryProgress.setMax(1)
                quaternaryProgress.setProgress(1)

                quaternaryTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                quaternaryTitle.setText("0/0")
                animatedIcon.setVisibility(View.GONE)

                footerContent.setBackgroundResource(R.drawable.bg_info_card_border_disabled)
                footerIcon.setImageResource(R.drawable.ic_settings_notifications_disabled)
                footerProgress.setTrackColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                footerProgress.setIndicatorColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                footerProgress.setMax(1)
                footerProgress.setProgress(1)
                footerTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                footerTitle.setText("0/0")
                animatedBadge.setVisibility(View.GONE)
            } else {
                footerContent.setBackgroundResource(R.drawable.bg_info_card_border_settings_notifications)
                // Same per-subscription test as the history card, applied to the notification
                // lists. It picks the notification card's style; this branch is only reached when
                // at least one subscription is enabled.
                if (actionSubscriptionState
                        .notificationSettingDisabledIdList.size != actionSubscriptionState.settingsAvailableCount && actionSubscriptionState.enabled ||
                    friendSubscriptionState
                        .notificationSettingDisabledIdList.size != friendSubscriptionState.settingsAvailableCount && friendSubscriptionState.enabled ||
                    groupSubscriptionState
                        .notificationSettingDisabledIdList.size != groupSubscriptionState.settingsAvailableCount && groupSubscriptionState.enabled
                ) {
                    footerContent.setBackgroundResource(R.drawable.bg_info_card_border_settings_notifications)
                    footerIcon.setImageResource(R.drawable.ic_settings_notifications)
                    footerProgress.setTrackColor(ContextColors.getColor(root.context, R.color.notification_settings_transparent))
                    footerProgress.setIndicatorColor(ContextColors.getColor(root.context, R.color.notification_settings))
                } else {
                    footerContent.setBackgroundResource(R.drawable.bg_info_card_border_disabled)
                    footerIcon.setImageResource(R.drawable.ic_settings_notifications_disabled)
                    footerProgress.setTrackColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                    footerProgress.setIndicatorColor(ContextColors.getColor(root.context, BaseR.color.colorDisabled))
                }

                // Max is set before progress because ProgressBar clamps progress to the current
                // max. On a reused row that last showed 1/1, setting progress first would cap it
                // at 1.
                quaternaryProgress.setMax(
                    actionSubscriptionState.settingsAvailableCount +
                            friendSubscriptionState.settingsAvailableCount +
                            groupSubscriptionState.settingsAvailableCount
                )
                // Progress is the total available minus the disabled ids from all three
                // subscriptions, enabled or not. Example: available 5, 5 and 5 with 1, 0 and 5
                // disabled gives max 15 and progress 9. A negative result is clamped to 0 by
                // ProgressBar.
                quaternaryProgress.setProgress(
                    quaternaryProgress.max -
                            (actionSubscriptionState.historySettingDisabledIdList.size +
                                    friendSubscriptionState.historySettingDisabledIdList.size +
                                    groupSubscriptionState.historySettingDisabledIdList.size)
                )

                // The notification card uses the same total of available settings as its max, so
                // both cards count against the same scale.
                footerProgress.setMax(
                    actionSubscriptionState.settingsAvailableCount +
                            friendSubscriptionState.settingsAvailableCount +
                            groupSubscriptionState.settingsAvailableCount
                )
                // Example: with the same 15 available and 2, 3 and 0 notification ids disabled,
                // the progress is 10, shown as 10/15.
                footerProgress.setProgress(
                    footerProgress.max -
                            (actionSubscriptionState.notificationSettingDisabledIdList.size +
                                    friendSubscriptionState.notificationSettingDisabledIdList.size +
                                    groupSubscriptionState.notificationSettingDisabledIdList.size)
                )

                quaternaryTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorTextPrimary))
                // The title reads back progress and max from the indicator, so it shows the
                // clamped values. Example: 9 of 15 gives 9/15.
                quaternaryTitle.setText("${quaternaryProgress.progress}/${quaternaryProgress.max}")
                // The animated marker appears whenever at least one history setting counts as off.
                // Example: 9/15 shows it and 15/15 hides it.
                animatedIcon.setVisibility(if (quaternaryProgress.progress != quaternaryProgress.max) View.VISIBLE else View.GONE)
                footerTitle.setTextColor(ContextColors.getColor(root.context, BaseR.color.colorTextPrimary))
                footerTitle.setText("${footerProgress.progress}/${footerProgress.max}")
                // The notification marker uses the same rule as the history marker, against the
                // footer ring's own progress and max.
                animatedBadge.setVisibility(if (footerProgress.progress != footerProgress.max) View.VISIBLE else View.GONE)
                footerTitle.setVisibility(View.VISIBLE)
            }

            // Listeners are set again on every bind and read model when clicked, so a reused view
            // reports the target it currently shows.
            // The settings handlers get whether all three subscriptions are off: then they ask to
            // enable one instead of opening the settings.
            val allSubscriptionsDisabled =
                !actionSubscriptionState.enabled && !friendSubscriptionState.enabled && !groupSubscriptionState.enabled
            // A tap anywhere on the row outside the cards reports the target through
            // onClickListener.
            root.setOnClickListener {
                onClickListener(model)
            }
            // Only the options handler receives the tapped view as well as the model.
            footerBadge.setOnClickListener {
                onOptionsClickListener(it, model)
            }
            // Each subscription card passes the model to its own handler, whether that
            // subscription is enabled or disabled.
            cardContainer.setOnClickListener {
                onActionSubscriptionClickListener(model)
            }
            secondaryCard.setOnClickListener {
                onFriendSubscriptionClickListener(model)
            }
            tertiaryCard.setOnClickListener {
                onGroupSubscriptionClickListener(model)
            }
            // The flag passed here was computed during this bind, so the click reports the state
            // shown at that bind rather than reading the model again.
            quaternaryCard.setOnClickListener {
                onHistorySettingsClickListener(model, allSubscriptionsDisabled)
            }
            footerCard.setOnClickListener {
                onNotificationSettingsClickListener(model, allSubscriptionsDisabled)
            }
        }
    }
}

/**
 * The names bindViewBinding uses for the views of binding.ItemBinding, which names them by
 * position (first to fifth card, avatars and labels in layout order).
 */
private val ItemBinding.cardContainer get() = firstCard
/**
 * The first card holds the action subscription: its layout, icon, ring and title.
 */
private val ItemBinding.contentLayout get() = firstCardLayout
private val ItemBinding.icon get() = firstCardIcon
private val ItemBinding.progress get() = firstCardProgress
private val ItemBinding.title get() = firstCardTitle
/**
 * cardsLayout is the view raised above its siblings for online, banned and deleted targets.
 */
private val ItemBinding.footerLayout get() = cardsLayout
private val ItemBinding.secondaryCard get() = secondCard
private val ItemBinding.secondaryContent get() = secondCardLayout
private val ItemBinding.secondaryIcon get() = secondCardIcon
/**
 * Badge of the friend card, shown when the friend count is unknown or a VK-access notice is set.
 */
private val ItemBinding.thirdIcon get() = secondCardBadge
private val ItemBinding.secondaryProgress get() = secondCardProgress
private val ItemBinding.secondaryTitle get() = secondCardTitle
/**
 * Holds the target's full name, not friend-card content.
 */
private val ItemBinding.subtitle get() = secondCardSubtitle
private val ItemBinding.tertiaryCard get() = thirdCard
private val ItemBinding.tertiaryLayout get() = thirdCardLayout
private val ItemBinding.tertiaryIcon get() = thirdCardIcon
/**
 * Badge of the group card, with the same rule as the friend card's badge.
 */
private val ItemBinding.tertiaryBadge get() = thirdCardBadge
private val ItemBinding.tertiaryProgress get() = thirdCardProgress
private val ItemBinding.tertiaryTitle get() = thirdCardTitle
/**
 * Marker on the history card, shown while history progress is below its max.
 */
private val ItemBinding.animatedIcon get() = firstAnimatedIcon
/**
 * The fourth card is the history settings summary. Its ring counts enabled history settings over
 * all three subscriptions.
 */
private val ItemBinding.quaternaryCard get() = fourthCard
private val ItemBinding.quaternaryLayout get() = fourthCardLayout
private val ItemBinding.quaternaryIcon get() = fourthCardIcon
private val ItemBinding.quaternaryProgress get() = fourthCardProgress
private val ItemBinding.quaternaryTitle get() = fourthCardTitle
/**
 * Shows the last-seen platform for active targets, or the banned or deleted icon.
 */
private val ItemBinding.avatar get() = firstAvatar
private val ItemBinding.avatarFrame get() = firstAvatarFrame
/**
 * Shows the online app's icon. Its frame is hidden for deactivated targets and when no app is
 * reported.
 */
private val ItemBinding.cover get() = secondAvatar
private val ItemBinding.coverFrame get() = secondAvatarFrame
/**
 * Shows screenNameOrId and is marked selected on every bind.
 */
private val ItemBinding.caption get() = firstLabel
/**
 * Shows lastSeenFormatted and is hidden with GONE when that is null.
 */
private val ItemBinding.description get() = secondLabel
/**
 * Marker on the notification card, shown while notification progress is below its max.
 */
private val ItemBinding.animatedBadge get() = secondAnimatedIcon
/**
 * The fifth card is the notification settings summary, built the same way as the fourth.
 */
private val ItemBinding.footerCard get() = fifthCard
private val ItemBinding.footerContent get() = fifthCardLayout
private val ItemBinding.footerIcon get() = fifthCardIcon
private val ItemBinding.footerProgress get() = fifthCardProgress
private val ItemBinding.footerTitle get() = fifthCardTitle
/**
 * Shows onlineFormatted and is hidden with GONE when that is null.
 */
private val ItemBinding.footerSubtitle get() = thirdLabel
/**
 * Tapping this view opens the options handler, which also receives the tapped view.
 */
private val ItemBinding.footerBadge get() = image
/**
 * Shows the target's photo, or nothing when the model has no photo.
 */
private val ItemBinding.thumbnail get() = thirdAvatar
/**
 * Carries the online, offline or disabled ring, and is raised above its siblings for offline
 * targets.
 */
private val ItemBinding.captionFrame get() = thirdAvatarFrame
/**
 * Shows statusFormatted. Inside bindViewBinding it must be reached as this.status because a local
 * val has the same name.
 */
private val ItemBinding.status get() = fourthLabel
