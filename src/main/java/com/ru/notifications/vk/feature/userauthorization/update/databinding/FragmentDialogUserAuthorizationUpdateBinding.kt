/*
 * Holder for the renew-authorization dialog's views under a RelativeLayout root: the info text,
 * the application, site, skip, logout and stubApplication buttons, their containers and a loading
 * frame.
 */
package com.ru.notifications.vk.feature.userauthorization.update.databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of R.layout.fragment_dialog_user_authorization_update (renew the authorization),
 * built by authdialog.BindingInflater.
 */
class FragmentDialogUserAuthorizationUpdateBinding(
    private val rootView: RelativeLayout,
    val actionsContainer: LinearLayout,
    val application: AppCompatButton,
    val bottomContainer: FrameLayout,
    val info: AppCompatTextView,
    val loadingView: FrameLayout,
    val logout: AppCompatButton,
    val site: AppCompatButton,
    val skip: AppCompatButton,
    val stubApplication: AppCompatButton,
) : ViewBinding {

    /**
     * The root keeps its concrete RelativeLayout type, so callers need no cast.
     */
    override fun getRoot(): RelativeLayout = rootView
}
