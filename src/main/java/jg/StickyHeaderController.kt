package jg

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import f5.StickyHeaderListener

/**
 * Pins the header of the topmost visible list item over the list (inside [parentLayout]) and pushes
 * it up when the next header reaches it.
 */
class StickyHeaderController {
    var parentLayout: FrameLayout? = null
    var recyclerView: RecyclerView? = null
    var listener: StickyHeaderListener? = null

    /**
     * The pinned header view; setting a new value (or null) removes the previous one from the layout.
     */
    var stickyHeader: View? = null
        set(value) {
            field?.let { old -> (old.parent as? FrameLayout)?.removeView(old) }
            field = value
            if (value == null) {
                headerPosition = RecyclerView.NO_POSITION
            }
        }

    private var headerPosition: Int = RecyclerView.NO_POSITION

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateStickyHeader()
        }
    }

    fun updateStickyHeader() {
        val list = recyclerView ?: return
        val layout = parentLayout ?: return
        val headers = listener ?: return
        val firstChild = list.getChildAt(0)
        val firstPosition = firstChild?.let { list.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val newHeaderPosition = if (firstPosition == RecyclerView.NO_POSITION) {
            RecyclerView.NO_POSITION
        } else {
            headers.getHeaderPosition(firstPosition)
        }
        if (newHeaderPosition == RecyclerView.NO_POSITION) {
            stickyHeader = null
            return
        }
        if (newHeaderPosition != headerPosition || stickyHeader == null) {
            val view = headers.createHeaderView(layout, newHeaderPosition)
            stickyHeader = view
            headerPosition = newHeaderPosition
            layout.addView(view)
        }
        val header = stickyHeader ?: return
        // The next header pushes the pinned one up as it reaches it.
        var offset = 0f
        for (index in 1 until list.childCount) {
            val child = list.getChildAt(index)
            val position = list.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && headers.getHeaderPosition(position) == position) {
                val overlap = child.top - header.height
                if (overlap < 0) offset = overlap.toFloat()
                break
            }
        }
        header.translationY = offset
    }
}
