package f5

import android.view.View
import android.view.ViewGroup

/**
 * What a list tells its sticky header: which header an item falls under, and that header's view.
 */
interface StickyHeaderListener {
    /**
     * The adapter position of the header of the item at [position], or RecyclerView.NO_POSITION when
     * the item has none.
     */
    fun getHeaderPosition(position: Int): Int

    /**
     * A view showing the header at [headerPosition], to be pinned over the list in [parent].
     */
    fun createHeaderView(parent: ViewGroup, headerPosition: Int): View
}
