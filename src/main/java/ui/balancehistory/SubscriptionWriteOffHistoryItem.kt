/*
 * Fills a subscription write-off row on the photo layout, which the base class selects because the
 * model is a SubscriptionWriteOffBalanceHistoryItemModel. Each branch calls bindPhotoItem for the
 * background, time, photo and count. It then sets the title from a template that takes a
 * subscription label and the payload's fullName. The variant picks both the label and the payload
 * subclass that the code casts to: 0 is action, 1 is friend, 2 is group and anything else is
 * story.
 */
package ui.balancehistory

import androidx.viewbinding.ViewBinding
import app.history.ui.HistoryModelHandler as OnHistoryItemClickListener
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.core.model.balancehistory.ActionSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.FriendSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.GroupSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.StorySubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.SubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.feature.balance.history.R
import ui.binding.PhotoItemBinding

class SubscriptionWriteOffHistoryItem(
    model: SubscriptionWriteOffBalanceHistoryItemModel,
    onClickListener: OnHistoryItemClickListener,
    val variant: Int,
) : BaseBalanceHistoryItem(model, onClickListener){

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        // A variant that does not match the payload's actual subclass makes the cast in that
        // branch throw ClassCastException, so variant 2 with a friend model fails.
        when (variant) {
            0 -> with(viewBinding as PhotoItemBinding) {
                super.bindPhotoItem(this)
                // The label string is resolved first and passed as the template's first argument,
                // with the name as its second.
                title.text = root.context.getString(
                    R.string.subscription_write_off,
                    root.context.getString(BaseR.string.subscription_action),
                    (payload as ActionSubscriptionWriteOffBalanceHistoryItemModel).fullName
                )
            }
            1 -> with(viewBinding as PhotoItemBinding) {
                super.bindPhotoItem(this)
                title.text = root.context.getString(
                    R.string.subscription_write_off,
                    root.context.getString(BaseR.string.subscription_friend),
                    (payload as FriendSubscriptionWriteOffBalanceHistoryItemModel).fullName
                )
            }
            2 -> with(viewBinding as PhotoItemBinding) {
                super.bindPhotoItem(this)
                title.text = root.context.getString(
                    R.string.subscription_write_off,
                    root.context.getString(BaseR.string.subscription_group),
                    (payload as GroupSubscriptionWriteOffBalanceHistoryItemModel).fullName
                )
            }
            else -> with(viewBinding as PhotoItemBinding) {
                super.bindPhotoItem(this)
                title.text = root.context.getString(
                    R.string.subscription_write_off,
                    root.context.getString(BaseR.string.subscription_story),
                    (payload as StorySubscriptionWriteOffBalanceHistoryItemModel).fullName
                )
            }
        }
    }

}
