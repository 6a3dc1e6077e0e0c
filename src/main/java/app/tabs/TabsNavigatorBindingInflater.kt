/*
 * Inflates the tabs navigator layout and builds a MainLayoutBinding from its FrameLayout root and
 * three required children. It fails fast when any child is missing, and exposes the inflater as a
 * function value.
 */
package app.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.util.CoreUtils
import binding2.MainLayoutBinding
import com.ru.notifications.vk.base.R

object TabsNavigatorBindingInflater {
    private fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainLayoutBinding {
        val v = inflater.inflate(R.layout.fragment_tabs_navigator, parent, false)
        if (attachToParent) parent!!.addView(v)
        // v1 tracks the id being looked up, so the error names the first missing view. If the stub
        // is absent, v1 is still stub_navigation when the checks fall through.
        var v1 = R.id.bottom_navigation_view
        val bottomNavigationView = CoreUtils.findChildViewById(v1, v) as BottomNavigationView?
        if (bottomNavigationView != null) {
            v1 = R.id.stub_navigation
            val stubNavigation = CoreUtils.findChildViewById(v1, v) as View?
            if (stubNavigation != null) {
                v1 = R.id.tab_container
                val tabContainer = CoreUtils.findChildViewById(v1, v) as FrameLayout?
                if (tabContainer != null) {
                    // The root is cast to FrameLayout, so a different root type throws
                    // ClassCastException.
                    return MainLayoutBinding(v as FrameLayout, bottomNavigationView, stubNavigation, tabContainer)
                }
            }
        }
        val resourceName = v.resources.getResourceName(v1)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val INFLATOR: (LayoutInflater, ViewGroup?, Boolean) -> MainLayoutBinding = ::inflate
}
