/*
 * Inflates the profile layout and wraps its root and four required child views in a
 * ProfileBinding, failing with a message that names the first missing view. INFLATER is a shared
 * instance that can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) -> ProfileBinding
 * function is expected.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.ProfileBinding
import com.ru.notifications.vk.feature.profile.R
import kotlin.jvm.internal.FunctionReferenceImpl
import app.util.a_2

class ProfileBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (LayoutInflater, ViewGroup?, Boolean) -> ProfileBinding {
    companion object {
        @JvmField
        val INFLATER = ProfileBindingInflater(
            3,
            ProfileBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/ru/notifications/vk/feature/profile/databinding/FragmentProfileBinding;",
            0
        )
    }
    
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ProfileBinding {
        // The view is always inflated unattached and added by hand afterwards; with attachToRoot
        // true and a null root, root!! throws NullPointerException.
        val view = layoutInflater.inflate(R.layout.fragment_profile, root, false)
        if (attachToRoot) root!!.addView(view)
        // Holds the id of the view currently looked up, reported if it is missing
        var missingViewId = R.id.loading_view
        // Lookups run in order and stop at the first null. If loading_view is found but
        // recycler_view is not, missingViewId still holds R.id.recycler_view when the exception is
        // built.
        val loadingView = a_2.h(missingViewId, view) as FrameLayout?
        if (loadingView != null) {
            missingViewId = R.id.recycler_view
            val recyclerView = a_2.h(missingViewId, view) as RecyclerView?
            if (recyclerView != null) {
                missingViewId = R.id.swipe_refresh_layout
                val swipeRefreshLayout = a_2.h(missingViewId, view) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    missingViewId = R.id.toolbar
                    val toolbar = a_2.h(missingViewId, view) as Toolbar?
                    if (toolbar != null) {
                        // The root is cast to RelativeLayout, so a layout with a different root
                        // type throws ClassCastException here.
                        return ProfileBinding(view as RelativeLayout, loadingView, recyclerView, swipeRefreshLayout, toolbar)
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
