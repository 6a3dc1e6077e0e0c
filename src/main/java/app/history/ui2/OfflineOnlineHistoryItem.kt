/*
 * Binds offline/online status rows into a MultiImageItemBinding, with variant deciding which model
 * type the item is read as. Variant 0 reads an
 * OfflineOnlineApplicationOnlineActionHistoryItemModel and shows its application icon and target
 * photo. Any other variant reads an OfflineSwapOnlineActionHistoryItemModel and keeps the second
 * image hidden. Both paths set offline oval backgrounds and the last-seen platform icon, then
 * finish with HistoryImageIconItem.bindCommonViews. The status background given to the constructor
 * is passed straight to HistoryImageIconItem.
 */
package app.history.ui2

import app.common.callback.ItemClickListener
import android.view.View
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import app.history.binding.MultiImageItemBinding
import app.history.platform.NotificationsUtils
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.core.model.actionhistory.OfflineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineSwapOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineActionHistoryItemModel
import com.ru.notifications.vk.feature.action.history.R as ActionR

/**
 * Элемент истории смены статуса офлайн/онлайн
 */
class OfflineOnlineHistoryItem(
    item: OnlineActionHistoryItemModel,
    onClickListener: ItemClickListener,
    onOptionsClickListener: (View) -> Unit,
    @DrawableRes onlineStatusBackground: Int,
    val variant: Int,
):
    HistoryImageIconItem(
        item,
        onClickListener,
        onOptionsClickListener,
        onlineStatusBackground
    ) {

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        with(viewBinding) {
            // variant must match the model's actual type; a mismatch makes the casts below throw
            // ClassCastException.
            when (variant) {
                0 -> {
                    val lastPlatform = this as MultiImageItemBinding
                    val image = this.image
                    val imageSecond = iconUp
                    val iconContainer = this.iconContainer
                    iconContainer.setBackgroundResource(R.drawable.oval_offline)
                    val iconSmallContainer = secondImageFrame
                    iconSmallContainer.setBackgroundResource(R.drawable.oval_offline)
                    this.imageFrame.setBackgroundResource(R.drawable.oval_offline)
                    // Moves the icon container to the top of its parent's drawing order, so it
                    // draws over the overlapping image frames.
                    iconContainer.bringToFront()
                    val profile = (this@OfflineOnlineHistoryItem.item as OfflineOnlineApplicationOnlineActionHistoryItemModel).onlineApplication
                    // With a known application, its icon is shown, or ic_platform_unknown when it
                    // has none; with no application the small frame is GONE and takes no space.
                    if(profile != null) {
                        if(profile.icon != null)
                            bindImage(imageSecond, profile.icon)
                        else
                            imageSecond.setImageResource(ActionR.drawable.ic_platform_unknown)
                        iconSmallContainer.visibility = View.VISIBLE
                    }
                    else {
                        imageSecond.setImageDrawable(null)
                        iconSmallContainer.visibility = View.GONE
                    }
                    // The platform icon is picked by NotificationsUtils.getPlatformIcon from the
                    // last-seen platform.
                    lastPlatform.platformIcon.setImageResource(NotificationsUtils.getPlatformIcon((this@OfflineOnlineHistoryItem.item as OfflineOnlineApplicationOnlineActionHistoryItemModel).lastSeen.platform))
                    lastPlatform.applicationAndPlatformContainer.visibility = View.VISIBLE
                    val targetPhoto = (this@OfflineOnlineHistoryItem.item as OfflineOnlineApplicationOnlineActionHistoryItemModel).targetPhoto
                    // With no target photo the image is cleared, so a reused view shows no earlier
                    // row's picture.
                    if(targetPhoto != null)
                        bindImage(image, targetPhoto)
                    else
                        image.setImageDrawable(null)
                }
                else -> {
                    val lastPlatform = this as MultiImageItemBinding
                    val iconContainer = this.iconContainer
                    iconContainer.setBackgroundResource(R.drawable.oval_offline)
                    val iconSmallContainer = secondImageFrame
                    iconSmallContainer.setBackgroundResource(R.drawable.oval_offline)
                    this.imageFrame.setBackgroundResource(R.drawable.oval_offline)
                    iconContainer.bringToFront()
                    // This variant never shows a second image, so it is cleared and its frame
                    // hidden on every bind.
                    lastPlatform.iconUp.setImageDrawable(null)
                    iconSmallContainer.visibility = View.GONE
                    lastPlatform.platformIcon.setImageResource(NotificationsUtils.getPlatformIcon((this@OfflineOnlineHistoryItem.item as OfflineSwapOnlineActionHistoryItemModel).lastSeen.platform))
                    lastPlatform.applicationAndPlatformContainer.visibility = View.VISIBLE
                }
            }
            // Runs after either branch, once the variant-specific views are set.
            super.bindCommonViews(viewBinding as MultiImageItemBinding, position)
        }
    }
}
