/*
 * Binds a "came online through an application" row into a MultiImageItemBinding with the fixed
 * bg_item_history_online background. It puts online ovals on the image frames and brings the
 * application-and-platform container to the front. It shows the application icon when present and
 * the last-seen platform icon, then hands the rest to HistoryImageIconItem.bindCommonViews.
 */
package app.history.ui2

import app.common.callback.ItemClickListener
import android.view.View
import androidx.viewbinding.ViewBinding
import app.history.binding.MultiImageItemBinding
import app.history.platform.NotificationsUtils
import com.ru.notifications.vk.core.model.actionhistory.OnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.feature.action.history.R

/**
 * Элемент истории появления онлайн через приложение
 */
class OnlineApplicationHistoryItem(
    item: OnlineApplicationOnlineActionHistoryItemModel,
    onClickListener: ItemClickListener,
    onOptionsClickListener: (View) -> Unit,
):
    HistoryImageIconItem(
        item,
        onClickListener,
        onOptionsClickListener,
        R.drawable.bg_item_history_online
    ) {
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as MultiImageItemBinding) {
            val secondImage = this.iconUp
            val iconContainer = this.iconContainer
            iconContainer.setBackgroundResource(R.drawable.oval_online)
            val iconSmallContainer = secondImageFrame
            iconSmallContainer.setBackgroundResource(R.drawable.oval_online)
            this.imageFrame.setBackgroundResource(R.drawable.oval_online)
            val content = this.applicationAndPlatformContainer
            // Drawn above its siblings so the application and platform icons sit over the
            // overlapping image frames.
            content.bringToFront()
            val profile = (item as OnlineApplicationOnlineActionHistoryItemModel).onlineApplication
            // A missing application clears the second image and sets its frame GONE; an
            // application without an icon gets ic_platform_unknown.
            if(profile != null) {
                if(profile.icon != null)
                    bindImage(secondImage, profile.icon)
                else
                    secondImage.setImageResource(R.drawable.ic_platform_unknown)
                iconSmallContainer.visibility = View.VISIBLE
            }
            else {
                secondImage.setImageDrawable(null)
                iconSmallContainer.visibility = View.GONE
            }
            // The item must also be an OnlineActionHistoryItemModel, whose lastSeen.platform picks
            // the icon.
            this.platformIcon.setImageResource(NotificationsUtils.getPlatformIcon((item as OnlineActionHistoryItemModel).lastSeen.platform))
            content.visibility = View.VISIBLE

            // Shared views are bound last, after the application-specific setup.
            super.bindCommonViews(viewBinding, position)
        }
    }
}
