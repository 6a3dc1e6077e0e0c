/*
 * Inflates the targets fragment layout and collects its required child views into a
 * FragmentTargetsBinding. The layout is never attached during inflation; when attachment is
 * requested, addView does it afterwards, so parent must then be non-null. Views are looked up one
 * at a time in a fixed order, and the first missing one ends the chain with a NullPointerException
 * naming its resource. The companion holds one shared instance.
 */
package app.targets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.FragmentTargetsBinding
import com.ru.notifications.vk.feature.targets.R
import android.widget.FrameLayout
import viewlookup.ViewLookup

class TargetsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTargetsBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTargetsBinding {
        // With attachToRoot false, inflate returns the inflated layout's own root rather than the
        // parent, which the later cast to RelativeLayout depends on.
        val root = layoutInflater.inflate(R.layout.fragment_targets, parent, false)
        if (attachToParent) {
            // If attachToParent is true and parent is null, !! throws a NullPointerException.
            parent!!.addView(root)
        }
        // id always holds the id of the latest lookup, so on failure it names the view that was
        // missing. For example, if recycler_view is not found, id is still R.id.recycler_view when
        // the message is built.
        var id: Int = R.id.add_target
        val viewById = ViewLookup.findChild(id, root) as AppCompatTextView?
        if (viewById != null) {
            id = R.id.add_target_container
            val viewById2 = ViewLookup.findChild(id, root) as LinearLayout?
            if (viewById2 != null) {
                id = R.id.authorization
                val viewById3 = ViewLookup.findChild(id, root) as AppCompatTextView?
                if (viewById3 != null) {
                    id = R.id.authorize_container
                    val viewById4 = ViewLookup.findChild(id, root) as LinearLayout?
                    if (viewById4 != null) {
                        id = R.id.loading_view
                        val viewById5 = ViewLookup.findChild(id, root) as FrameLayout?
                        if (viewById5 != null) {
                            id = R.id.recycler_view
                            val viewById6 = ViewLookup.findChild(id, root) as RecyclerView?
                            if (viewById6 != null) {
                                id = R.id.stub
                                val viewById7 = ViewLookup.findChild(id, root) as LinearLayout?
                                if (viewById7 != null) {
                                    id = R.id.swipe_refresh_layout
                                    val viewById8 = ViewLookup.findChild(id, root) as SwipeRefreshLayout?
                                    if (viewById8 != null) {
                                        id = R.id.toolbar
                                        val viewById9 = ViewLookup.findChild(id, root) as Toolbar?
                                        if (viewById9 != null) {
                                            // The found views are passed in the constructor's
                                            // positional order. The cast throws ClassCastException
                                            // if the layout root is not a RelativeLayout.
                                            return FragmentTargetsBinding(
                                                root as RelativeLayout,
                                                viewById,
                                                viewById3,
                                                viewById4,
                                                viewById5,
                                                viewById6,
                                                viewById7,
                                                viewById8,
                                                viewById9
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id, which makes the
        // missing view easy to find in the layout.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        val inflater = TargetsBindingInflater()
    }
}
