/*
 * Gives the profile tab typed access to its toolbar, swipe-to-refresh container and list, each
 * looked up once by id from a RelativeLayout root.
 */
package profilebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.profile.R

/**
 * View binding of R.layout.fragment_profile (the profile tab).
 */
class ProfileBinding(
    private val rootView: RelativeLayout,
    val toolbar: Toolbar,
    val swipeRefresh: SwipeRefreshLayout,
    val recycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileBinding {
            // Inflated detached so the returned view is the layout's root; it is attached by hand
            // only when asked, and that needs a non-null parent.
            val root = inflater.inflate(R.layout.fragment_profile, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * A missing id or a different root type throws here rather than later.
         */
        fun bind(view: View): ProfileBinding = ProfileBinding(
            view as RelativeLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!,
            view.findViewById<RecyclerView>(R.id.recycler)!!,
        )
    }
}
