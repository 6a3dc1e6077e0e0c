/*
 * Gives typed access to the notification settings screen's views: inflate creates the layout
 * without attaching it and adds it to the parent only when asked, then bind looks each view up
 * once by id.
 */
package notificationsettingsbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.notificationsettings.R

/**
 * View binding of R.layout.fragment_notification_settings (the notification settings screen).
 */
class NotificationSettingsBinding(
    private val rootView: RelativeLayout,
    val toolbar: Toolbar,
    val recycler: RecyclerView,
    val loadingView: ProgressBar,
    val expired: TextView,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    /** The list, under the name the settings collector uses. */
    val recyclerView: RecyclerView
        get() = recycler

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationSettingsBinding {
            // With attachToRoot false the call returns the layout's own root, which bind needs as
            // the RelativeLayout; the parent only supplies layout params.
            val root = inflater.inflate(R.layout.fragment_notification_settings, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * Throws if the root is not a RelativeLayout or if any of the four ids is missing from the
         * layout.
         */
        fun bind(view: View): NotificationSettingsBinding = NotificationSettingsBinding(
            view as RelativeLayout,
            view.findViewById<Toolbar>(R.id.toolbar)!!,
            view.findViewById<RecyclerView>(R.id.recycler)!!,
            view.findViewById<ProgressBar>(R.id.loading_view)!!,
            view.findViewById<TextView>(R.id.expired)!!,
        )
    }
}
