/*
 * Holder for the sign-in sheet's views, with a CoordinatorLayout root over the expired, loading
 * and list views. It has no inflate or bind, so every view comes in through the public
 * constructor.
 */
package com.ru.notifications.vk.feature.userauthorization.databinding

import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of R.layout.fragment_dialog_user_authorization (the sign-in sheet), built by
 * app.userauthorization.ui.ViewBindingInflater.
 */
class FragmentDialogUserAuthorizationBinding(
    private val rootView: CoordinatorLayout,
    val expired: FrameLayout,
    val loadingView: FrameLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView
}
