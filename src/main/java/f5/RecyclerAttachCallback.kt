package f5

import androidx.recyclerview.widget.RecyclerView

/**
 * What the scroll-to-top button of a list screen does: the list scrolls back to its first item.
 * owner is the screen and kind the place it is used from.
 */
class RecyclerAttachCallback(private val owner: Any, private val kind: Int) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.smoothScrollToPosition(0)
    }
}
