/*
 * Inflates the fragment_target_detailed layout and wraps it in a FragmentTalreLorBinding, serving
 * as the (inflater, parent, attach) function that view-binding helpers call. The required child
 * views are looked up one at a time by id. missingId is set before each lookup, so if a lookup
 * returns null the nested checks fall through with missingId still naming that view. The binding
 * is returned only when all seven lookups succeed; otherwise the method throws with the resource
 * name of the first view that is absent.
 */
package app.talrelor.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.ru.notifications.vk.feature.talrelor.R
import com.ru.notifications.vk.feature.talrelor.databinding.FragmentTalreLorBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTalreLorBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentTalreLorBinding {
        // Inflates without attaching so the root can be added explicitly below, because attaching
        // during inflate would make it return the parent rather than the layout root.
        val rootTalreLor = layoutInflater.inflate(R.layout.fragment_target_detailed, viewGroup, false)
        if (attachToRoot) {
            // With attachToRoot true and a null parent, the !! throws NullPointerException instead
            // of skipping the attach.
            viewGroup!!.addView(rootTalreLor)
        }

        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.appbar
        // The app bar and coordinator layout are only checked for presence and are not passed into
        // the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(rootTalreLor, missingId) != null) {
            missingId = R.id.coordinator_layout
            if (ViewBindings.findChildViewById<CoordinatorLayout>(rootTalreLor, missingId) != null) {
                missingId = R.id.expired
                val expired = ViewBindings.findChildViewById<FrameLayout>(rootTalreLor, missingId)
                if (expired != null) {
                    missingId = R.id.loading_view
                    val loadingView = ViewBindings.findChildViewById<FrameLayout>(rootTalreLor, missingId)
                    if (loadingView != null) {
                        missingId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootTalreLor, missingId)
                        if (recyclerView != null) {
                            missingId = R.id.swipe_refresh_layout
                            val swipeRefreshLayout =
                                ViewBindings.findChildViewById<SwipeRefreshLayout>(rootTalreLor, missingId)
                            if (swipeRefreshLayout != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(rootTalreLor, missingId)
                                if (toolbar != null) {
                                    // The cast assumes the layout's root element is a
                                    // RelativeLayout; any other root type throws
                                    // ClassCastException here.
                                    return FragmentTalreLorBinding(
                                        rootTalreLor as RelativeLayout,
                                        expired,
                                        loadingView,
                                        recyclerView,
                                        swipeRefreshLayout,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed. For example, if the recycler view is absent,
        // missingId was set to R.id.recycler_view just before its lookup, so that view's full
        // resource name appears in the message.
        val resourceName = rootTalreLor.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
