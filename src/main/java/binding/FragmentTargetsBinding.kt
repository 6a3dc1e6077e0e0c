/*
 * Inflates or wraps the targets tab layout and looks up its views once, so the fragment reaches
 * the toolbar, list, buttons, progress overlay and empty view through fields instead of repeated
 * lookups. inflate builds the view tree and hands it to bind, which does every lookup; the root
 * must be a RelativeLayout and each listed id must be present, or bind throws.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.targets.R

/**
 * View binding of R.layout.fragment_targets (the targets tab).
 */
class FragmentTargetsBinding(
    private val rootView: RelativeLayout,
    val toolbar: Toolbar,
    val separator: View,
    val refreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val addButton: AppCompatTextView,
    val secondaryButton: AppCompatTextView,
    val progress: FrameLayout,
    val emptyView: LinearLayout,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTargetsBinding {
            // Inflated with attachToParent false so the call returns the new root itself rather
            // than the parent; the parent still supplies the layout params.
            val root = inflater.inflate(R.layout.fragment_targets, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true fails here with a NullPointerException.
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * The cast and each !! make a mismatched layout fail at once instead of leaving a null
         * field.
         */
        fun bind(view: View): FragmentTargetsBinding = FragmentTargetsBinding(
            view as RelativeLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<View>(R.id.separator)!!,
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!,
            view.findViewById<RecyclerView>(R.id.recycler_view)!!,
            view.findViewById<AppCompatTextView>(R.id.add_target)!!,
            view.findViewById<AppCompatTextView>(R.id.add_target_secondary)!!,
            view.findViewById<FrameLayout>(R.id.loading_view)!!,
            view.findViewById<LinearLayout>(R.id.stub)!!,
        )
    }
}
