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
import views.ViewLookup

class SubscriptionTargetAddItem(
    model: SubscriptionTargetAddModel,
    private val onCheckedStateChangedListener: (SubscriptionTargetAddModel, Boolean) -> Unit,
) : BaseViewBindingItem<SubscriptionTargetAddBinding, SubscriptionTargetAddModel>(
    R.layout.item_subscription_target_add,
    false,
    false,
    model,
) {

    override fun bindViewBinding(binding: SubscriptionTargetAddBinding, position: Int) {
        val root = binding.root
        val switcher = binding.switcher
        val model = payload
        val enabled = model.enabled
        // Alert rows get a fixed disabled colour; other rows resolve the theme's selectable
        // background for click feedback.
        root.setBackgroundResource(
            if (model.alert) R.color.colorDisabled
            else TypedValue().let {
                root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
                it.resourceId
            }
        )
        // Reads payload when clicked rather than the value captured at bind time.
        binding.icon.setOnClickListener {
            if (payload.enabled) binding.switcher.performClick()
        }
        binding.title.text = model.title
        binding.subtitle.text = model.subtitle
        root.isEnabled = enabled
        root.setOnClickListener {
            binding.switcher.performClick()
        }
        switcher.isEnabled = enabled
        // Detach the listener so restoring the state does not report a change
        switcher.setOnCheckedChangeListener(null)
        val checked = model.checked
        // Changes the switcher only when its state differs from the model.
        if (switcher.isChecked() != checked) switcher.setChecked(checked, false)
        // Attached after the state is restored, so only later changes reach the callback, along
        // with the payload current at that moment.
        switcher.setOnCheckedChangeListener { isChecked ->
            onCheckedStateChangedListener(payload, isChecked)
        }
    }

    /**
     * Looks up each required child in turn; id tracks the latest lookup so a failure names the
     * missing view.
     */
    override fun initializeViewBinding(view: View): SubscriptionTargetAddBinding {
        var id = R.id.icon
        val icon = ViewLookup.findChildViewById(id, view) as AppCompatImageView?
        if (icon != null) {
            id = R.id.icon_container
            val iconContainer = ViewLookup.findChildViewById(id, view) as FrameLayout?
            if (iconContainer != null) {
                id = R.id.subtitle
                val subtitle = ViewLookup.findChildViewById(id, view) as AppCompatTextView?
                if (subtitle != null) {
                    id = R.id.switcher
                    val switcher = ViewLookup.findChildViewById(id, view) as SwitcherX?
                    if (switcher != null) {
                        id = R.id.title
                        val title = ViewLookup.findChildViewById(id, view) as AppCompatTextView?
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
        // id still holds the lookup that returned null; for example, it is R.id.subtitle when the
        // subtitle is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
