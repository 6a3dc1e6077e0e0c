/*
 * Builds the notification settings view binding as an (inflater, parent, attach) function. The
 * layout is inflated unattached, added to the parent only on request, and then the four required
 * child views are fetched by id in a fixed order. The binding is returned only when all four are
 * present; otherwise it throws, naming the missing view.
 */
package app.di4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ru.notifications.vk.feature.notificationsettings.R
import com.ru.notifications.vk.feature.notificationsettings.databinding.FragmentNotificationSettingsBinding

object FragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNotificationSettingsBinding> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentNotificationSettingsBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, and the
        // binding needs that root. Attaching is done by hand below, which requires a non-null
        // parent.
        val view = inflater.inflate(R.layout.fragment_notification_settings, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        var id = R.id.expired
        val expired = p00.a_2.h(id, view) as FrameLayout?
        if (expired != null) {
            id = R.id.loading_view
            val loadingView = p00.a_2.h(id, view) as FrameLayout?
            if (loadingView != null) {
                id = R.id.recycler_view
                val `recycler-view` = p00.a_2.h(id, view) as RecyclerView?
                if (`recycler-view` != null) {
                    id = R.id.toolbar
                    val toolbar = p00.a_2.h(id, view) as Toolbar?
                    if (toolbar != null) {
                        return FragmentNotificationSettingsBinding(
                            view as RelativeLayout,
                            expired, loadingView, `recycler-view`, toolbar
                        )
                    }
                }
            }
        }
        // id still holds the last id looked up, e.g. recycler_view when expired and loading_view
        // were found.
        val name = view.resources.getResourceName(id)
        throw java.lang.NullPointerException("Missing required view with ID: ".concat(name))
    }
}
