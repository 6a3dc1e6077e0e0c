package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical spacing between the rows of a list sheet.
 */
class ItemDecorationProvider(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = (4 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, spacing, 0, spacing)
    }
}
