/*
 * Shows a section title in the notification settings list by binding the layout through
 * TitleItemBinding and writing the header model's text into titleView.
 */
package notificationsettings

import android.view.View
import binding2.TitleItemBinding
import com.ru.notifications.vk.core.model.notificationsetting.HeaderNotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel

class HeaderNotificationSettingDelegate(
    layoutId: Int,
    model: NotificationSettingModel,
) : BaseNotificationSettingItem<TitleItemBinding>(layoutId, model) {

    override fun bindViewBinding(viewBinding: TitleItemBinding, position: Int) {
        // The cast throws ClassCastException for any model that is not a
        // HeaderNotificationSettingModel.
        viewBinding.titleView.text = (model as HeaderNotificationSettingModel).text
    }

    override fun createViewBinding(view: View): TitleItemBinding = TitleItemBinding.bind(view)
}
