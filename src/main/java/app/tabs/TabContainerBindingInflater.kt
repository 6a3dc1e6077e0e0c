/*
 * Inflates the tab container layout, wraps its root in a SimpleBinding tagged 3, and exposes the
 * inflater as a function value.
 */
package app.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.SimpleBinding
import com.ru.notifications.vk.base.R

object TabContainerBindingInflater {
    private fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SimpleBinding {
        val v = inflater.inflate(R.layout.fragment_tab_container, parent, false)
        // The view is inflated detached and added by hand; a null parent with attachToParent true
        // throws.
        if (attachToParent) parent!!.addView(v)
        if (v == null) {
            throw NullPointerException("rootView")
        }
        return SimpleBinding(v, 3)
    }
    val INFLATOR: (LayoutInflater, ViewGroup?, Boolean) -> SimpleBinding = ::inflate
}
