// Stand-in for the bitvale Switcher widget (com.github.bitvale:switcher, not served here): a plain on/off
// view with the members the app calls, drawn as a rounded bar whose colour tells on (green) from off (grey),
// 48x28 dp unless the layout sizes it. A click turns it over and tells the listener; setChecked does not.
package com.bitvale.switcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

open class SwitcherX @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var checked = false
    private var listener: ((Boolean) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()

    init {
        isClickable = true
    }

    fun isChecked(): Boolean = checked

    @JvmOverloads
    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        this.checked = checked
        refreshDrawableState()
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = if (checked) Color.rgb(0x4C, 0xAF, 0x50) else Color.rgb(0xBD, 0xBD, 0xBD)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, paint)
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        if (isEnabled) {
            checked = !checked
            invalidate()
            listener?.invoke(checked)
        }
        return handled
    }
}
