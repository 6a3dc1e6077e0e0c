/*
 * Inflates the user authorization dialog layout and builds its binding by hand, taking the
 * inflater, parent and attach flag that a generated binding's inflate method takes. Required views
 * are looked up in a nested chain, and missingId is set before each lookup. When a lookup returns
 * null the chain stops with a null binding, and the last id tried names the missing view in the
 * thrown NullPointerException.
 */
package app.userauthorization.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.CoreUtils as ViewLookup
import android.view.View
import com.ru.notifications.vk.feature.userauthorization.R
import com.ru.notifications.vk.feature.userauthorization.databinding.FragmentDialogUserAuthorizationBinding

object ViewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogUserAuthorizationBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogUserAuthorizationBinding {
        val resource = R.layout.fragment_dialog_user_authorization
        // Inflation never attaches, and the flag decides that below; attachToParent set to true
        // with a null parent throws NullPointerException at parent!!.
        val root = inflater.inflate(resource, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Holds the id of the view being looked up, so a missing one can be reported.
        var missingId = R.id.expired
        // The title view must exist but is not kept in the binding, and casting root to
        // CoordinatorLayout throws ClassCastException if the layout root is any other type.
        val binding: FragmentDialogUserAuthorizationBinding? =
            (ViewLookup.findViewByIdRecursive<View>(missingId, root) as FrameLayout?)?.let { it1 ->
                missingId = R.id.loading_view
                (ViewLookup.findViewByIdRecursive<View>(missingId, root) as FrameLayout?)?.let { it2 ->
                    missingId = R.id.recycler_view
                    (ViewLookup.findViewByIdRecursive<View>(missingId, root) as RecyclerView?)?.let { it3 ->
                        missingId = R.id.title
                        (ViewLookup.findViewByIdRecursive<View>(missingId, root) as AppCompatTextView?)?.let { _ ->
                            FragmentDialogUserAuthorizationBinding(
                                root as CoordinatorLayout,
                                it1,
                                it2,
                                it3
                            )
                        }
                    }
                }
            }
        // missingId is the id whose lookup failed; for example, if recycler_view is absent the
        // message names recycler_view, because title was never reached.
        return binding ?: run {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
