package notifications.talrelor.holder

import android.view.View
import androidx.viewbinding.ViewBinding
import ui.binding.BaseImageItem

/**
 * A row of the target details list: its layout ([delegateType]), the model it shows ([item]), and
 * its binding made and filled by the row itself.
 */
abstract class DetailedCacheItem(
    delegateType: Int,
    val item: Any?,
    val showFlowOnClick: Boolean,
) : BaseImageItem(delegateType, false, item) {

    abstract fun bind(viewBinding: ViewBinding, position: Int)

    abstract fun createViewHolder(view: View): ViewBinding

    final override fun createViewBinding(view: View): ViewBinding = createViewHolder(view)

    final override fun bindViewBinding(viewBinding: ViewBinding, position: Int) = bind(viewBinding, position)
}
