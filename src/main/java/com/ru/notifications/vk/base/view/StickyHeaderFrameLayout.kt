/*
 * Binds a RecyclerView to a StickyHeaderController, with this layout as the controller's parent.
 * Attaching moves the controller's scroll listener from any earlier RecyclerView to the new one,
 * stores the listener, clears the header and asks the controller to update it. Detaching unhooks
 * the listener and drops both views.
 */
package com.ru.notifications.vk.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import f5.StickyHeaderListener

import jg.StickyHeaderController

internal class StickyHeaderFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * NONE skips synchronization; the controller is built on first use.
     */
    private val stickyHeaderController: StickyHeaderController by lazy(LazyThreadSafetyMode.NONE) {
        StickyHeaderController()
    }

    fun attachRecyclerView(
        recyclerView: RecyclerView,
        listener: StickyHeaderListener
    ) {
        val controller = stickyHeaderController
        val scrollListener = controller.scrollListener
        controller.parentLayout = this
        // Removing from the old RecyclerView before the reference is replaced keeps the old view
        // from firing the shared listener; attaching the same view again removes and then adds, so
        // the listener is never registered twice.
        controller.recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        controller.recyclerView = recyclerView
        controller.listener = listener
        controller.stickyHeader = null
        controller.updateStickyHeader()
    }

    fun detachRecyclerView() {
        val controller = stickyHeaderController
        controller.recyclerView?.let { attachedRecyclerView ->
            attachedRecyclerView.removeOnScrollListener(controller.scrollListener)
            controller.recyclerView = null
        }
        // Listener and stickyHeader are left as they are.
        controller.parentLayout = null
    }

    fun clearHeader() {
        val controller = stickyHeaderController
        controller.stickyHeader = null
        controller.updateStickyHeader()
    }
}
