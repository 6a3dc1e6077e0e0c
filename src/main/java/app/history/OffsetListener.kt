package app.history

import com.google.android.material.appbar.AppBarLayout

/**
 * Pull to refresh works only while the app bar is fully expanded, so a pull inside the list
 * scrolls the bar back first.
 */
class OffsetListener(private val fragment: BaseListFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.binding.swipeRefreshLayout.isEnabled = fragment.swipeRefreshEnabled && verticalOffset == 0
    }
}
