/*
 * Binding for the code sign-in layout: inflate builds the view tree, bind looks up the info text,
 * code field and apply button, and the binding keeps them with the coordinator root.
 */
package vo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.ru.notifications.vk.feature.userauthorization.code.R

/**
 * View binding of R.layout.fragment_user_authorization_code (sign in with a code).
 */
class FragmentUserAuthorizationCodeBinding(
    private val rootView: CoordinatorLayout,
    val tvUserAuthorizationCodeInfo: AppCompatTextView,
    val etUserAuthorizationCode: AppCompatEditText,
    val bUserAuthorizationCodeApply: AppCompatButton,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUserAuthorizationCodeBinding {
            // Inflating with false and adding the view afterwards returns the layout's own root
            // rather than the parent, which bind then casts.
            val root = inflater.inflate(R.layout.fragment_user_authorization_code, parent, false)
            if (attachToParent) {
                // attachToParent with a null parent throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * The cast and each !! throw when the view is not this layout's coordinator root or lacks
         * one of the three ids.
         */
        fun bind(view: View): FragmentUserAuthorizationCodeBinding = FragmentUserAuthorizationCodeBinding(
            view as CoordinatorLayout,
            view.findViewById<AppCompatTextView>(R.id.tv_user_authorization_code_info)!!,
            view.findViewById<AppCompatEditText>(R.id.et_user_authorization_code)!!,
            view.findViewById<AppCompatButton>(R.id.b_user_authorization_code_apply)!!,
        )
    }
}
