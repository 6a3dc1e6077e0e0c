// Stand-in for the bitvale Switcher widget (com.github.bitvale:switcher, not served here): a plain on/off
// view with the members the app calls. A click turns it over and tells the listener; setChecked does not.
package com.bitvale.switcher

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class SwitcherX @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var checked = false
    private var listener: ((Boolean) -> Unit)? = null

    init {
        isClickable = true
    }

    fun isChecked(): Boolean = checked

    @JvmOverloads
    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        this.checked = checked
        refreshDrawableState()
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        if (isEnabled) {
            checked = !checked
            listener?.invoke(checked)
        }
        return handled
    }
}
