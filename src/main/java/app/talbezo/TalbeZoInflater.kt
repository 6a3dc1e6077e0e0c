/*
 * Inflates the advertising dialog layout and binds its three required children into a view binding
 * whose root is the layout's CoordinatorLayout. The children are the expired frame, the loading
 * frame and the recycler view. They are looked up in a fixed order, and the first missing one
 * stops the lookup and is reported by resource name in a NullPointerException.
 */
package app.talbezo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.R
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.databinding.FragmentDialogGarvaToAdvertisingBinding

object TalbeZoInflater {
    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogGarvaToAdvertisingBinding {
        // Inflated with attachToParent false so that the view is added to container by hand below,
        // and only when the caller asks.
        val view = inflater.inflate(
            R.layout.fragment_dialog_balance_replenishment_advertising,
            container,
            false
        )
        if (attachToParent) {
            // container must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            container!!.addView(view)
        }
        // id holds the last looked-up view so a missing one can be reported by name
        var id = R.id.expired
        val expired = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (expired != null) {
            id = R.id.loading_view
            val loadingView = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (loadingView != null) {
                id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    // The cast needs the layout's root to be a CoordinatorLayout; any other root
                    // throws ClassCastException.
                    return FragmentDialogGarvaToAdvertisingBinding(
                        view as CoordinatorLayout,
                        expired,
                        loadingView,
                        recyclerView
                    )
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing loading_view leaves id
        // at R.id.loading_view, so that name appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
