/*
 * Binds a row for a system-level notification setting. createViewBinding looks up the row's child
 * views into an AltItemBinding. bindViewBinding sets the icon, the avatar's visibility and the
 * label from the SystemNotificationSettingModel, and sends row clicks to the
 * SystemSettingClickListener with that model. Unlike the internal setting row, it has no switch,
 * and the whole row acts as the control.
 */
package notificationsettings

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.callback.SystemSettingClickListener
import app.ui.binding.AltItemBinding
import com.ru.notifications.vk.base.view.AnimatableAppCompatImageView
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel
import com.ru.notifications.vk.feature.notificationsettings.R

class SystemNotificationSettingDelegate(
    model: SystemNotificationSettingModel,
    val onClickListener: SystemSettingClickListener,
) : BaseNotificationSettingItem<AltItemBinding>(R.layout.item_notification_setting_system, model) {

    override fun bindViewBinding(viewBinding: AltItemBinding, position: Int) {
        with(viewBinding) {
            val setting = model as SystemNotificationSettingModel
            // A loading model disables the row, so the click listener set below does not fire
            // until a later bind sets loading back to false.
            viewBinding.root.isEnabled = !setting.loading
            // Uses the same ordinal-based choice as the internal row. Ordinals 0, 1 and 2 give the
            // post-notifications permission, secure autostart and battery optimisation icons, and
            // any other ordinal throws.
            val id = when (setting.type.ordinal) {
                0 -> R.drawable.ic_notification_setting_post_notifications_permission
                1 -> R.drawable.ic_notification_setting_secure_autostart
                2 -> R.drawable.ic_notification_setting_battery_optimizations
                else -> throw NoWhenBranchMatchedException()
            }
            viewBinding.icon.setImageResource(id)

            viewBinding.avatar.visibility = if (setting.alert) View.VISIBLE else View.GONE
            viewBinding.label.text = setting.title
            viewBinding.root.setOnClickListener { onClickListener.onClick(model as SystemNotificationSettingModel) }
        }
    }

    /**
     * Checks alert, icon, icon_container and title in that order. The view is cast to
     * RelativeLayout once alert is found, so a layout with another root type fails with
     * ClassCastException rather than the missing-view exception.
     */
    override fun createViewBinding(view: View): AltItemBinding {
        var missingId = R.id.alert
        val alert = ViewBindings.findChildViewById<AnimatableAppCompatImageView>(view, missingId)
        if (alert != null) {
            val root = view as RelativeLayout
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (icon != null) {
                missingId = R.id.icon_container
                val iconContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                if (iconContainer != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                    if (title != null) {
                        return AltItemBinding(root, alert, root, icon, iconContainer, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
