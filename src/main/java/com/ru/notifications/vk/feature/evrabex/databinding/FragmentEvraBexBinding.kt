/*
 * Plain holder for the VK user picker's views under a RelativeLayout root: the search field and
 * its containers, the cross icon, the list with pull-to-refresh, and the stub, loading and expired
 * frames. It has no inflate or bind, so every view arrives through the public constructor.
 */
package com.ru.notifications.vk.feature.evrabex.databinding

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of R.layout.fragment_vk_users (the VK user picker); app.evrabex.ui.EvraBexBindingInflater
 * inflates the layout and looks its views up.
 */
class FragmentEvraBexBinding(
    private val rootView: RelativeLayout,
    val crossIcon: AppCompatImageView,
    val expired: FrameLayout,
    val loadingView: FrameLayout,
    val recyclerView: RecyclerView,
    val searchContainer: RelativeLayout,
    val searchEditText: EditText,
    val searchFirstContainer: FrameLayout,
    val stub: FrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
) : ViewBinding {

    /**
     * The root keeps its concrete type.
     */
    override fun getRoot(): RelativeLayout = rootView
}
