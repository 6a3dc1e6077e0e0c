/*
 * Sets a dialog scroll view's overscroll mode from whether its content is taller than the view.
 */
package app.dialogs

import android.view.View
import com.afollestad.materialdialogs.internal.main.DialogScrollView

object ScrollViewOverScrollModeUpdater : (DialogScrollView) -> Unit {

    override fun invoke(view: DialogScrollView) {
        view.a()

        // Empty or unmeasured views get NEVER; for example, a 600px child in a 400px view allows
        // overscroll.
        view.overScrollMode = if (view.childCount != 0 && view.measuredHeight != 0 && view.getChildAt(0).measuredHeight > view.height)
            View.OVER_SCROLL_IF_CONTENT_SCROLLS
        else
            View.OVER_SCROLL_NEVER
    }
}
