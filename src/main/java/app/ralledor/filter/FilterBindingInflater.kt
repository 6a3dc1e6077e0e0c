/*
 * Turns a layout inflater, an optional parent and an attach flag into a FragmentVeldaNixBinding,
 * matching the shape of a three-argument function. Each required child is looked up by ID in a
 * fixed order. The binding is built around the root, cast to RelativeLayout, only when all seven
 * children are found.
 */
package app.ralledor.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ViewLookup
import com.ru.notifications.vk.feature.veldanix.R
import com.ru.notifications.vk.feature.veldanix.databinding.FragmentVeldaNixBinding

// Inflates the filter screen layout and binds its views; fails on the first missing view
object FilterBindingInflater : kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVeldaNixBinding> {
    /**
     * Inflation never attaches directly; attaching is done by hand below, so the root view is
     * returned in both cases.
     */
    override fun invoke(p0: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVeldaNixBinding = p0.inflate(R.layout.fragment_targets_history_filter, parent, false).let {
        // When attachToParent is true the parent must be non-null, or the !! throws before any
        // lookup.
        if (attachToParent) parent!!.addView(it)
        // id always holds the most recent lookup's ID, so after a failed lookup it names the
        // missing view.
        var id = R.id.expired
        val expired = ViewLookup.findChildView(id, it) as FrameLayout?
        if (expired != null) {
            id = R.id.loading_view
            val loadingView = ViewLookup.findChildView(id, it) as FrameLayout?
            if (loadingView != null) {
                id = R.id.recycler_view
                val recyclerView = ViewLookup.findChildView(id, it) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.save
                    val save = ViewLookup.findChildView(id, it) as AppCompatButton?
                    if (save != null) {
                        id = R.id.stub
                        val stub = ViewLookup.findChildView(id, it) as LinearLayout?
                        if (stub != null) {
                            id = R.id.swipe_refresh_layout
                            val swipeRefreshLayout = ViewLookup.findChildView(id, it) as SwipeRefreshLayout?
                            if (swipeRefreshLayout != null) {
                                id = R.id.toolbar
                                val toolbar = ViewLookup.findChildView(id, it) as Toolbar?
                                if (toolbar != null) return@let FragmentVeldaNixBinding(it as RelativeLayout, expired, loadingView, recyclerView, save, stub, swipeRefreshLayout, toolbar)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if save is absent, id is
        // R.id.save and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
    }
}
