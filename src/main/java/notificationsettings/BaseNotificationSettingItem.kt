package notificationsettings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel
import ui.binding.BaseViewBindingItem

/**
 * A row of the notification settings list: its layout is the view type, [model] the setting it
 * shows, and each subclass builds and binds its own binding type.
 */
abstract class BaseNotificationSettingItem<VB>(
    layoutId: Int,
    val model: NotificationSettingModel,
) : BaseViewBindingItem(layoutId, false, false, model) where VB : Any, VB : ViewBinding {

    abstract override fun createViewBinding(view: View): VB

    abstract fun bindViewBinding(viewBinding: VB, position: Int)

    @Suppress("UNCHECKED_CAST")
    final override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        bindViewBinding(viewBinding as VB, position)
    }
}
