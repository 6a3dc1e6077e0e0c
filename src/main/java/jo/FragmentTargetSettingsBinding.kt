/*
 * Holds typed references to the views of the target settings layout. inflate builds the view tree,
 * optionally adds it to the parent, then bind looks up each child by id. Every lookup uses !!, so
 * a layout missing any of the five ids throws at bind time, and a root that is not a
 * RelativeLayout fails the cast.
 */
package jo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.targetsettings.R
import targetsetting.ScrollTopButton

/**
 * View binding of R.layout.fragment_target_settings (a target's notification or history
 * settings).
 */
class FragmentTargetSettingsBinding(
    private val rootView: RelativeLayout,
    val toolbar: Toolbar,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val scrollTopButton: ScrollTopButton,
    val actionButton: AppCompatButton,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTargetSettingsBinding {
            // Inflating with attach false returns the layout's own root, which bind needs to cast;
            // attaching is done by hand below.
            val root = inflater.inflate(R.layout.fragment_target_settings, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        fun bind(view: View): FragmentTargetSettingsBinding = FragmentTargetSettingsBinding(
            view as RelativeLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!,
            view.findViewById<RecyclerView>(R.id.recycler_view)!!,
            view.findViewById<ScrollTopButton>(R.id.scroll_top_button)!!,
            view.findViewById<AppCompatButton>(R.id.action_button)!!,
        )
    }
}
