/*
 * Inflates the authorization code dialog layout and builds its binding by looking up each required
 * child view, and fails as soon as one is absent. The lookups run in a fixed order, and each one
 * is nested inside the previous null check, so the first missing view ends the chain. The variable
 * id always holds the ID currently being looked up, which lets the shared tail report that view's
 * resource name. The root is inflated unattached and is added to the parent only when
 * attachToParent is true.
 */
package app.auth.code

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.CoreUtils
import com.ru.notifications.vk.feature.userauthorization.code.R
import com.ru.notifications.vk.feature.userauthorization.code.databinding.FragmentDialogUserAuthorizationCodeBinding

object UserAuthorizationCodeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDialogUserAuthorizationCodeBinding> {
    override fun invoke(inflater: LayoutInflater, viewgroup: ViewGroup?, attachToParent: Boolean): FragmentDialogUserAuthorizationCodeBinding {
        // Passing the parent with attachToParent false still gives the root layout params from
        // that parent, and the attach step below stays under the caller's control.
        val root = inflater.inflate(R.layout.fragment_dialog_user_authorization_code, viewgroup, false)
        if (attachToParent) {
            viewgroup!!.addView(root)
        }
        var id: Int = R.id.authorization
        val authorization: AppCompatButton? = CoreUtils.findViewByIdRecursive(id, root)
        if (authorization != null) {
            id = R.id.code_edit_text
            val codeEditText: AppCompatEditText? = CoreUtils.findViewByIdRecursive(id, root)
            if (codeEditText != null) {
                id = R.id.content
                val content: LinearLayout? = CoreUtils.findViewByIdRecursive(id, root)
                if (content != null) {
                    id = R.id.expired
                    val expired: FrameLayout? = CoreUtils.findViewByIdRecursive(id, root)
                    if (expired != null) {
                        id = R.id.info
                        val info: AppCompatTextView? = CoreUtils.findViewByIdRecursive(id, root)
                        if (info != null) {
                            id = R.id.loading_view
                            val loadingView: FrameLayout? = CoreUtils.findViewByIdRecursive(id, root)
                            if (loadingView != null) {
                                // title must be present, but it is not passed to the binding
                                // constructor.
                                id = R.id.title
                                val title: AppCompatTextView? = CoreUtils.findViewByIdRecursive(id, root)
                                if (title != null) {
                                    // The layout root must be a CoordinatorLayout, otherwise this
                                    // cast throws ClassCastException.
                                    return FragmentDialogUserAuthorizationCodeBinding(root as CoordinatorLayout, authorization,
                                            codeEditText, content, expired, info, loadingView)
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if content is missing, id still holds R.id.content, so the exception
        // message names that resource.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
