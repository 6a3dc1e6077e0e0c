/*
 * Shows itself only while its attached list can scroll back up, and runs the given click action on
 * that list; attach and detach move one scroll listener and click handler between lists.
 */
package targetsetting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Button over a list that shows once the list is scrolled down and takes it back to the top.
 */
class ScrollTopButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) tests upward, so the button hides exactly when the list
            // rests at its top.
            visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
        }
    }

    fun attach(recyclerView: RecyclerView, onClick: (RecyclerView) -> Unit) {
        // Detaching first keeps an earlier list's listener from still toggling this button.
        detach()
        this.recyclerView = recyclerView
        visibility = View.GONE
        recyclerView.addOnScrollListener(scrollListener)
        setOnClickListener { onClick(recyclerView) }
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        setOnClickListener(null)
    }
}
