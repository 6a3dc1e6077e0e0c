/*
 * Loading row for lists that uses the item_loading layout. It is neither full width nor selectable
 * and carries Unit as its payload. Creating its binding only verifies that the loading image
 * exists and then wraps the RelativeLayout root, and the class overrides no bind step.
 */
package app.shared.items

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import app.ui.holders.SimpleBinding
import app.util.CoreUtils
import com.ru.notifications.vk.base.view.AnimatableAppCompatImageView
import com.ru.notifications.vk.shared.R
import ui.binding.BaseViewBindingItem

class LoadingItemDelegate : BaseViewBindingItem(R.layout.item_loading, false, false, Unit) {

    override fun createViewBinding(view: View): ViewBinding {
        // The loading view is looked up only to check the layout and is not passed to
        // SimpleBinding.
        val loading: AnimatableAppCompatImageView? = CoreUtils.findViewByIdRecursive(R.id.loading, view)
        if (loading != null) {
            return SimpleBinding(view as RelativeLayout, 0)
        }
        val missingId = view.resources.getResourceName(R.id.loading)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
