/*
 * Cancels a posted runnable when its view leaves the window, and unregisters itself so it acts
 * only once.
 */
package app.history

import android.view.View

internal class DetachRunnableListener(val view: View,val runnable: Runnable,val kind: Int): View.OnAttachStateChangeListener{
    override fun onViewAttachedToWindow(view: View) {
        // Nothing to do until the view is detached.
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        this.view.removeCallbacks(runnable)
    }

}
