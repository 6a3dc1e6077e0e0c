/*
 * List item whose binding wraps a RelativeLayout root and a single info text view. Its bind step
 * shows the item's payload as that text.
 */
package app.shared.items

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.ui.holders.TextBinding
import app.util.CoreUtils
import com.ru.notifications.vk.shared.R
import ui.binding.BaseViewBindingItem

class InfoItemDelegate(layoutId: Int,
                       isFullWidth: Boolean,
                       isSelectable: Boolean,
                       payload: Any?,
                       viewType: Int,)
    : BaseViewBindingItem(layoutId, isFullWidth, isSelectable, payload) {

    override fun createViewBinding(view: View): ViewBinding {
        val info: AppCompatTextView? = CoreUtils.findViewByIdRecursive(R.id.info, view)
        if (info != null) {
            // The item's root view must be a RelativeLayout, otherwise this cast throws.
            return TextBinding(view as RelativeLayout, info)
        }
        val missingId = view.resources.getResourceName(R.id.info)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val info = (viewBinding as TextBinding).title
        // payload must be a CharSequence or null, and null leaves the text view empty.
        info.text = payload as CharSequence?
    }
}
