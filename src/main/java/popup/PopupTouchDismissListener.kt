/*
 * On any touch, dismisses the popup in the shared holder and consumes the event. If the holder is
 * empty it does nothing, and it never clears the holder itself.
 */
package popup

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

class PopupTouchDismissListener(
    private val popupHolder: Ref.ObjectRef<PopupWindow?>
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        popupHolder.element?.dismiss()
        return true
    }
}
