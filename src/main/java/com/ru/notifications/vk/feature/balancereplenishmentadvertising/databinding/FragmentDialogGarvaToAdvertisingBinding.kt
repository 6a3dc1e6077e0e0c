/*
 * Binding for the rewarded-ads sheet, with a CoordinatorLayout root over the expired, loading and
 * list views. It has a public constructor and no bind of its own, so inflate hands the whole build
 * to TalbeZoInflater and passes attachToParent through unchanged.
 */
package com.ru.notifications.vk.feature.balancereplenishmentadvertising.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.talbezo.TalbeZoInflater

/**
 * View binding of R.layout.fragment_dialog_balance_replenishment_advertising (the rewarded-ads
 * sheet); app.talbezo.TalbeZoInflater looks its views up.
 */
class FragmentDialogGarvaToAdvertisingBinding(
    private val rootView: CoordinatorLayout,
    val expired: FrameLayout,
    val loadingView: FrameLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {

    /**
     * The override narrows the return type to CoordinatorLayout, so callers need no cast.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDialogGarvaToAdvertisingBinding =
            TalbeZoInflater.inflate(inflater, parent, attachToParent)
    }
}
