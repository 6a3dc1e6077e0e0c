/*
 * Calls c(), then sets overscroll to NEVER when the list has no children, has zero measured
 * height, or d() and e() are both true; otherwise it sets IF_CONTENT_SCROLLS.
 */
package app.dialog3

import android.view.View
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

object OverScrollModeUpdater : (DialogRecyclerView) -> Unit {

    override fun invoke(recyclerView: DialogRecyclerView) {
        recyclerView.c()
        val overScrollMode =
            if (recyclerView.childCount == 0 || recyclerView.measuredHeight == 0 ||
                (recyclerView.d() && recyclerView.e())
            ) {
                View.OVER_SCROLL_NEVER
            } else {
                View.OVER_SCROLL_IF_CONTENT_SCROLLS
            }
        recyclerView .overScrollMode = overScrollMode
    }
}
