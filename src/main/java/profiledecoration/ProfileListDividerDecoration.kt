package profiledecoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a thin line under every row of the profile list but the last.
 */
class ProfileListDividerDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0x1F000000 }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val height = parent.resources.displayMetrics.density
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val bottom = child.bottom.toFloat()
            canvas.drawRect(child.left.toFloat(), bottom, child.right.toFloat(), bottom + height, paint)
        }
    }
}
