/*
 * Tears down a popup once its anchor view is detached from the window. It unregisters itself,
 * removes the pending dismiss runnable, dismisses the popup in the shared holder, and clears the
 * holder so later readers find null.
 */
package popup

import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

class PopupDetachListener(
    private val anchorView: View,
    private val dismissRunnable: Runnable,
    private val popupHolder: Ref.ObjectRef<PopupWindow?>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        anchorView.removeOnAttachStateChangeListener(this)
        anchorView.removeCallbacks(dismissRunnable)
        popupHolder.element?.dismiss()
        popupHolder.element = null
    }
}
