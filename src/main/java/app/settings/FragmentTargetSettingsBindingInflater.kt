/*
 * Inflates the target-settings layout and builds its binding, but only after checking that all
 * eight required child views are present. The layout is inflated without attaching and is added to
 * the parent only when asked. Each child is then looked up by ID in a fixed order, and the first
 * lookup that comes back null stops the chain. The shared id variable then names that missing view
 * in the thrown exception.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ru.notifications.vk.base.view.StickyHeaderFrameLayout
import com.ru.notifications.vk.feature.targetsettings.R
import com.ru.notifications.vk.feature.targetsettings.databinding.FragmentTargetSettingsBinding
import app.util.a_2

/**
 * Has the (inflater, parent, attach) shape of a binding factory function, and one shared instance
 * is kept in the companion.
 */
class FragmentTargetSettingsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTargetSettingsBinding {

    companion object {
        val INFLATER = FragmentTargetSettingsBindingInflater()
    }

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTargetSettingsBinding {
        // Inflating with attachToRoot false and adding the view afterwards means the inflated
        // layout itself is returned, never the parent.
        val view = inflater.inflate(R.layout.fragment_target_settings, parent, false)
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or the !! throws.
            parent!!.addView(view)
        }
        // id is reassigned before each lookup, so after a failed lookup it still holds the ID of
        // the view that was missing.
        var id = R.id.expired
        val expired = a_2.h(id, view) as FrameLayout?
        if (expired != null) {
            id = R.id.header
            val header = a_2.h(id, view) as StickyHeaderFrameLayout?
            if (header != null) {
                id = R.id.loading_view
                val loadingView = a_2.h(id, view) as FrameLayout?
                if (loadingView != null) {
                    id = R.id.recycler_view
                    val recyclerView = a_2.h(id, view) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.save
                        val save = a_2.h(id, view) as AppCompatButton?
                        if (save != null) {
                            id = R.id.stub
                            val stub = a_2.h(id, view) as FrameLayout?
                            if (stub != null) {
                                id = R.id.swipe_refresh_layout
                                val swipeRefresh = a_2.h(id, view) as SwipeRefreshLayout?
                                if (swipeRefresh != null) {
                                    id = R.id.toolbar
                                    val toolbar = a_2.h(id, view) as Toolbar?
                                    if (toolbar != null) {
                                        // The root view is cast to RelativeLayout, so the layout's
                                        // top-level element must be one.
                                        return FragmentTargetSettingsBinding(
                                            view as RelativeLayout, expired, header, loadingView, recyclerView,
                                            save, stub, swipeRefresh, toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; for example, if the save button is absent, id
        // is R.id.save and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
