package app.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A task posted to a list after its rows changed (kind 7: the sign-in sheet's list, [owner] its
 * binding): the list's decorations are laid out again for the new rows.
 */
class ViewRunnable(private val kind: Int, private val view: View, private val owner: Any) : Runnable {
    override fun run() {
        (view as RecyclerView).invalidateItemDecorations()
    }
}
