/*
 * Renders one switchable row of the subscription target add list from its model and reports switch
 * toggles to the listener passed in. createViewBinding looks up the row's five child views and
 * throws if any is missing. bindViewBinding then fills in the title, subtitle, background and
 * enabled state, and wires the row and the icon to click the switch. While the switch's checked
 * state is restored from the model, its listener is detached, and it is reattached afterwards, so
 * restoring does not report a change.
 */
package subscription.targetadd.ui

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bitvale.switcher.SwitcherX
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import com.ru.notifications.vk.feature.targetadd.R
import databinding.SubscriptionTargetAddBinding
import ui.binding.BaseViewBindingItem
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class SubscriptionTargetAddItem(
    model: SubscriptionTargetAddModel,
    val onCheckedStateChangedListener: (SubscriptionTargetAddModel, Boolean) -> Unit,
) : BaseViewBindingItem(
    R.layout.item_subscription_target_add,
    false,
    false,
    model,
) {

    // The row's model, carried as the item's payload.
    private val payloadModel: SubscriptionTargetAddModel
        get() = payload as SubscriptionTargetAddModel

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as SubscriptionTargetAddBinding
        val root = binding.root
        val switcher = binding.switcher
        val model = payloadModel
        val enabled = model.enabled
        // Alert rows get the disabled color. Other rows resolve the theme's
        // selectableItemBackground attribute to a resource id and use it as their background.
        root.setBackgroundResource(
            if (model.alert) R.color.colorDisabled
            else TypedValue().let {
                root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
                it.resourceId
            }
        )
        // The icon toggles the switch only while the model is enabled. payloadModel is read at
        // click time, not at bind time.
        binding.icon.setOnClickListener {
            if (payloadModel.enabled) binding.switcher.performClick()
        }
        binding.title.text = model.title
        binding.subtitle.text = model.subtitle
        root.isEnabled = enabled
        // Clicks anywhere on the row are forwarded to the switch.
        root.setOnClickListener {
            binding.switcher.performClick()
        }
        switcher.isEnabled = enabled
        // Detach the listener so restoring the state does not report a change
        switcher.setOnCheckedChangeListener(null)
        val checked = model.checked
        // setChecked is called only when the switch's state differs from the model.
        if (switcher.isChecked() != checked) switcher.setChecked(checked, false)
        // payloadModel is read when the switch fires, so the listener receives the model bound at
        // that moment together with the new state.
        switcher.setOnCheckedChangeListener { isChecked ->
            onCheckedStateChangedListener(payloadModel, isChecked)
        }
    }

    override fun createViewBinding(view: View): SubscriptionTargetAddBinding {
        // Each lookup stores its id in id before searching. If a view is missing, id still names
        // it when the exception is built below.
        var id = R.id.icon
        val icon = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
        if (icon != null) {
            id = R.id.icon_container
            val iconContainer = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
            if (iconContainer != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                if (subtitle != null) {
                    id = R.id.switcher
                    val switcher = ViewBindings.findChildViewById<View>(view, id) as SwitcherX?
                    if (switcher != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?
                        if (title != null) {
                            return SubscriptionTargetAddBinding(
                                view as RelativeLayout,
                                icon,
                                iconContainer,
                                subtitle,
                                switcher,
                                title
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the name of that view's id goes into
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
