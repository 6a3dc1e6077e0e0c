/*
 * Holds the target details screen's root, toolbar, pull-to-refresh layout and list, each found
 * once by id in the inflated layout.
 */
package app.ui.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.talrelor.R

/**
 * View binding of R.layout.fragment_target_detailed (target details).
 */
class TalreLorBinding(
    private val rootView: RelativeLayout,
    val toolbar: Toolbar,
    val refreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        /**
         * The layout is always inflated unattached and then added by hand, so bind receives the
         * layout's own root rather than the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TalreLorBinding {
            val root = inflater.inflate(R.layout.fragment_target_detailed, parent, false)
            if (attachToParent) {
                // Attaching needs a non-null parent; a null parent throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * The root must be a RelativeLayout and all three ids must be present, otherwise the cast
         * or a non-null assertion throws.
         */
        fun bind(view: View): TalreLorBinding = TalreLorBinding(
            view as RelativeLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!,
            view.findViewById<RecyclerView>(R.id.recycler_view)!!,
        )
    }
}
