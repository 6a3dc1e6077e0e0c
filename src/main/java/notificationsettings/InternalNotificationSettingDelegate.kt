/*
 * Binds a toggle row for an in-app notification setting. createViewBinding looks up the row's
 * child views and builds an ItemBinding. bindViewBinding fills that binding from the
 * InternalNotificationSettingModel and reports switch changes to onEnabledStateChangedListener
 * with the model and the new checked state. On each bind the switch listener is detached before
 * the switch state is synced, so only user toggles reach the callback.
 */
package notificationsettings

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ItemBinding
import com.bitvale.switcher.SwitcherX
import com.ru.notifications.vk.base.view.AnimatableAppCompatImageView
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingModel
import com.ru.notifications.vk.feature.notificationsettings.R

class InternalNotificationSettingDelegate(
    model: InternalNotificationSettingModel,
    val onEnabledStateChangedListener: (InternalNotificationSettingModel, Boolean) -> Unit,
) : BaseNotificationSettingItem<ItemBinding>(R.layout.item_notification_setting_internal, model) {

    override fun bindViewBinding(viewBinding: ItemBinding, position: Int) {
        with(viewBinding) {
            val setting = model as InternalNotificationSettingModel
            // Icons follow the declaration order of the type enum. Ordinals 0, 1 and 2 pick the
            // event, balance and wake-screen drawables, and any further constant throws
            // NoWhenBranchMatchedException.
            val id = when (setting.type.ordinal) {
                0 -> R.drawable.ic_notification_setting_event
                1 -> R.drawable.ic_notification_setting_balance
                2 -> R.drawable.ic_notification_setting_wake_screen
                else -> throw NoWhenBranchMatchedException()
            }
            badge.setImageResource(id)

            avatar.visibility = if (setting.alert) View.VISIBLE else View.GONE
            title.text = setting.title
            // While the model is loading, both the row and the switch are disabled, so toggles are
            // blocked as long as loading is true.
            root.isEnabled = !setting.loading
            // A tap anywhere on the row clicks the switch, so row taps go through the same
            // checked-change path as direct switch taps.
            root.setOnClickListener { switcher.performClick() }
            switcher.run {
                isEnabled = !setting.loading
                // Clearing the listener first keeps the setChecked call below from firing
                // onEnabledStateChangedListener when the row is rebound.
                setOnCheckedChangeListener(null)
                if (isChecked() != setting.enabled) {
                    setChecked(setting.enabled, false)
                }
                setOnCheckedChangeListener { checked ->
                    onEnabledStateChangedListener(model as InternalNotificationSettingModel, checked)
                }
            }
        }
    }

    /**
     * Children are checked in the order alert, icon, icon_container, switcher, title. missingId
     * holds the last ID looked up, so the exception names the first view not found; for example, a
     * layout without a switcher reports R.id.switcher's resource name.
     */
    override fun createViewBinding(view: View): ItemBinding {
        var missingId = R.id.alert
        val alert = ViewBindings.findChildViewById<AnimatableAppCompatImageView>(view, missingId)
        if (alert != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (icon != null) {
                missingId = R.id.icon_container
                val iconContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                if (iconContainer != null) {
                    missingId = R.id.switcher
                    val switcher = ViewBindings.findChildViewById<SwitcherX>(view, missingId)
                    if (switcher != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (title != null) {
                            return ItemBinding(view as RelativeLayout, alert, icon, iconContainer, switcher, title)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
