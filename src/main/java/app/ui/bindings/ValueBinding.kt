package app.ui.bindings

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of R.layout.item_value (a value row of the target details): root and content are
 * the same RelativeLayout, holding the title text.
 */
class ValueBinding(
    private val rootView: RelativeLayout,
    val content: RelativeLayout,
    val title: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
