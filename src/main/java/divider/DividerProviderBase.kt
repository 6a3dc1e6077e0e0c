package divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list decoration that asks its subclass for the dividers of each adapter position and both
 * reserves their space and paints them. Subclasses answer through [getDividerSet] or [getDividers]
 * (the same question under two names; each defaults to the other, so a subclass overrides one).
 */
abstract class DividerProviderBase : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    open fun getDividerSet(position: Int): DividerSet = getDividers(position)

    open fun getDividers(position: Int): DividerSet = getDividerSet(position)

    private fun size(spec: DividerSpec): Int = if (spec.visible) spec.height else 0

    private fun isRtl(parent: RecyclerView): Boolean = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val set = getDividerSet(position)
        val left = if (isRtl(parent)) set.end else set.start
        val right = if (isRtl(parent)) set.start else set.end
        outRect.set(size(left), size(set.top), size(right), size(set.bottom))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val set = getDividerSet(position)
            val left = if (isRtl(parent)) set.end else set.start
            val right = if (isRtl(parent)) set.start else set.end
            val tx = child.translationX.toInt()
            val ty = child.translationY.toInt()
            draw(canvas, set.top, child.left + tx, child.top + ty - size(set.top), child.right + tx, child.top + ty)
            draw(canvas, set.bottom, child.left + tx, child.bottom + ty, child.right + tx, child.bottom + ty + size(set.bottom))
            draw(canvas, left, child.left + tx - size(left), child.top + ty, child.left + tx, child.bottom + ty)
            draw(canvas, right, child.right + tx, child.top + ty, child.right + tx + size(right), child.bottom + ty)
        }
    }

    private fun draw(canvas: Canvas, spec: DividerSpec, left: Int, top: Int, right: Int, bottom: Int) {
        if (!spec.visible || spec.height <= 0) return
        paint.color = spec.color
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }
}
