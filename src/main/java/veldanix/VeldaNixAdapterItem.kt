/*
 * List item that renders a VeldaNixItemModel into the item_targets_history_filter layout: photo,
 * full name, screen name or ID, and a SwitcherX toggle. Toggle changes go to
 * onEnabledStateChangedListener. createViewBinding looks up each required child and builds the
 * binding, throwing if any child is missing. bindViewBinding then fills that binding from the
 * payload, so it expects a binding from createViewBinding and a VeldaNixItemModel payload.
 */
package veldanix

import ui.binding.BaseImageItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.bitvale.switcher.SwitcherX
import com.makeramen.roundedimageview.RoundedImageView
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import com.ru.notifications.vk.feature.veldanix.R
import databinding.ItemTargetsHistoryFilterBinding
import app.util.CoreUtils as ViewFinder

class VeldaNixAdapterItem(
    model: VeldaNixItemModel,
    onEnabledStateChangedListener: (VeldaNixItemModel, Boolean) -> Unit,
) : BaseImageItem(
    viewType = R.layout.item_targets_history_filter,
    payload = model,
) {
    val onEnabledStateChangedListener: (VeldaNixItemModel, Boolean) -> Unit =
        onEnabledStateChangedListener

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as ItemTargetsHistoryFilterBinding) {
            val model = payload as VeldaNixItemModel
            val targetBriefModel = model.targetBriefModel
            val isChecked = model.enabled

            // With no photo the drawable is cleared, so a recycled view does not keep the previous
            // row's image.
            targetBriefModel.photo?.let { bindImage(photo, it) } ?: run {
                photo.setImageDrawable(null)
            }
            fullName.text = targetBriefModel.fullName
            id.text = targetBriefModel.screenNameOrId
            // When enabled is false, both the row and the switcher are disabled. When it is true,
            // a tap anywhere on the row acts as a tap on the switcher.
            root.isEnabled = isChecked
            root.setOnClickListener {
                switcher.performClick()
            }
            switcher.isEnabled = isChecked
            // Detach the listener so that restoring the state does not report a change
            switcher.setOnCheckedChangeListener(null)
            // The switcher shows model.selected, not enabled. It is set only when it differs, so a
            // switcher already in the right state is left untouched.
            if (switcher.isChecked() != model.selected) {
                switcher.setChecked(model.selected, false)
            }
            // Attached only after the state is restored. It reports the model and the new checked
            // state but does not change model.selected, so the caller must keep that field in
            // step.
            switcher.setOnCheckedChangeListener { checked ->
                onEnabledStateChangedListener(model, checked)
            }
        }
    }

    /**
     * Children are looked up in the order fullName, id, infoContainer, photo, switcher. viewId
     * holds the last ID tried, so on failure the exception names the first missing view.
     * infoContainer is only checked for presence and is not passed to the binding.
     */
    override fun createViewBinding(view: View): ViewBinding {
        val rootLayout = view as RelativeLayout
        var viewId = R.id.fullName
        val fullName = ViewFinder.findChildViewById(viewId, view) as AppCompatTextView?
        if (fullName != null) {
            viewId = R.id.id
            val id = ViewFinder.findChildViewById(viewId, view) as AppCompatTextView?
            if (id != null) {
                viewId = R.id.infoContainer
                if (ViewFinder.findChildViewById(viewId, view) as LinearLayout? != null) {
                    viewId = R.id.photo
                    val photo = ViewFinder.findChildViewById(viewId, view) as RoundedImageView?
                    if (photo != null) {
                        viewId = R.id.switcher
                        val switcher = ViewFinder.findChildViewById(viewId, view) as SwitcherX?
                        if (switcher != null) {
                            return ItemTargetsHistoryFilterBinding(rootLayout, rootLayout, fullName, id, photo, switcher)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
