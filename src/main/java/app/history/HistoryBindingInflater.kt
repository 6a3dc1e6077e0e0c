/*
 * Inflates the history layout into a HistoryBinding by looking up each required child by ID and
 * failing fast when one is absent. The root is always inflated detached and is added to the parent
 * afterwards only when asked, so every lookup runs against the inflated root.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.ru.notifications.vk.base.view.StickyHeaderFrameLayout
import com.ru.notifications.vk.feature.history.R
import android.widget.FrameLayout
import historybinding.HistoryBinding
import viewlookup.ViewLookup

internal object HistoryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> HistoryBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): HistoryBinding {
        val v = p1.inflate(R.layout.fragment_history, p2, false)
        if (p3) {
            // Attaching needs a parent: with attach set and a null parent, the !! throws.
            p2!!.addView(v)
        }
        // Each lookup either returns the child or calls missingView, whose Nothing return type
        // lets the elvis keep the non-null type.
        val appbar: AppBarLayout = ViewLookup.findChild(R.id.appbar, v) ?: missingView(v, R.id.appbar)
        // The coordinator layout is only required to be present, it is not kept in the binding.
        ViewLookup.findChild<CoordinatorLayout>(R.id.coordinator_layout, v) ?: missingView(v, R.id.coordinator_layout)
        val expired: FrameLayout = ViewLookup.findChild(R.id.expired, v) ?: missingView(v, R.id.expired)
        val header: StickyHeaderFrameLayout = ViewLookup.findChild(R.id.header, v) ?: missingView(v, R.id.header)
        val loadingView: FrameLayout = ViewLookup.findChild(R.id.loading_view, v) ?: missingView(v, R.id.loading_view)
        val recyclerView: RecyclerView = ViewLookup.findChild(R.id.recycler_view, v) ?: missingView(v, R.id.recycler_view)
        val stub: FrameLayout = ViewLookup.findChild(R.id.stub, v) ?: missingView(v, R.id.stub)
        val swipeRefreshLayout: SwipeRefreshLayout =
            ViewLookup.findChild(R.id.swipe_refresh_layout, v) ?: missingView(v, R.id.swipe_refresh_layout)
        val toolbar: Toolbar = ViewLookup.findChild(R.id.toolbar, v) ?: missingView(v, R.id.toolbar)
        // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
        return HistoryBinding(
            v as RelativeLayout,
            appbar,
            expired,
            header,
            loadingView,
            recyclerView,
            stub,
            swipeRefreshLayout,
            toolbar
        )
    }

    /**
     * Throws NullPointerException naming the missing ID by its resource name, so the message shows
     * which view the layout lacks.
     */
    private fun missingView(v: View, @IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }
}
