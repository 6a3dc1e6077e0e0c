/*
 * Inflates the authorization-update dialog layout and wraps its root and nine required children in
 * a binding object. The layout is inflated without attaching and then added to the container only
 * when asked, so the returned root is the same view either way. Children are looked up in a fixed
 * order. The first absent one ends the chain, and its resource name is reported in a
 * NullPointerException, so a layout that drops or renames an id fails at inflation rather than
 * later.
 */
package authdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import android.view.View
import app.util.CoreUtils as ViewFinder
import com.ru.notifications.vk.feature.userauthorization.update.R
import com.ru.notifications.vk.feature.userauthorization.update.databinding.FragmentDialogUserAuthorizationUpdateBinding

/**
 * Implementing Function3 lets callers invoke the object directly, as UserAuthorizationDialog does
 * with bindingInflater(inflater, container, false).
 */
object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDialogUserAuthorizationUpdateBinding> {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentDialogUserAuthorizationUpdateBinding {
        val view = layoutInflater.inflate(com.ru.notifications.vk.feature.userauthorization.update.R.layout.fragment_dialog_user_authorization_update, container, false)

        if (attachToParent) {
            // When attachToParent is true the container must be non-null, or this assertion
            // throws.
            container!!.addView(view)
        }

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.actions_container
        // A view that has the id but is of a different class fails the cast with
        // ClassCastException, not with the missing-view error below.
        val actionsContainer = ViewFinder.findChildViewById<View>(missingId, view) as LinearLayout?
        if (actionsContainer != null) {
            missingId = R.id.application
            val application = ViewFinder.findChildViewById<View>(missingId, view) as AppCompatButton?
            if (application != null) {
                missingId = R.id.bottom_container
                val bottomContainer = ViewFinder.findChildViewById<View>(missingId, view) as FrameLayout?
                if (bottomContainer != null) {
                    missingId = R.id.info
                    val info = ViewFinder.findChildViewById<View>(missingId, view) as AppCompatTextView?
                    if (info != null) {
                        missingId = R.id.loading_view
                        val loadingView = ViewFinder.findChildViewById<View>(missingId, view) as FrameLayout?
                        if (loadingView != null) {
                            missingId = R.id.logout
                            val logout = ViewFinder.findChildViewById<View>(missingId, view) as AppCompatButton?
                            if (logout != null) {
                                missingId = R.id.site
                                val site = ViewFinder.findChildViewById<View>(missingId, view) as AppCompatButton?
                                if (site != null) {
                                    missingId = R.id.skip
                                    val skip = ViewFinder.findChildViewById<View>(missingId, view) as AppCompatButton?
                                    if (skip != null) {
                                        missingId = R.id.stub_application
                                        val stubApplication = ViewFinder.findChildViewById<View>(missingId, view) as AppCompatButton?
                                        if (stubApplication != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top element must be of that type.
                                            return FragmentDialogUserAuthorizationUpdateBinding(
                                                view as RelativeLayout, actionsContainer, application, bottomContainer, info,
                                                loadingView, logout, site, skip, stubApplication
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

        // missingId still holds the id whose lookup returned null; for example, if info is absent,
        // the message names R.id.info.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
