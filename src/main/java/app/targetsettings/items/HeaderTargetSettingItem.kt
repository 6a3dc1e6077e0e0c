/*
 * A header row for the target settings list that shows the display name of the model's
 * subscription as its title, bound through TitleItemBinding.
 */
package app.targetsettings.items

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel
import subscriptiontext.displayName as getSubscriptionText
import binding2.TitleItemBinding

class HeaderTargetSettingItem(
    @LayoutRes itemLayoutRes: Int,
    itemModel: TargetSettingModel,
    spanSize: Int,
) : TargetSettingBase(itemLayoutRes, itemModel, spanSize) {
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as TitleItemBinding
        // itemModel must be a HeaderTargetSettingModel, or this cast throws ClassCastException.
        // The text comes from the imported displayName extension, which needs the row's context.
        binding.titleView.text =
            (itemModel as HeaderTargetSettingModel).subscription.getSubscriptionText(binding.root.context)
    }

    override fun createViewBinding(view: View) = TitleItemBinding.bind(view)
}
