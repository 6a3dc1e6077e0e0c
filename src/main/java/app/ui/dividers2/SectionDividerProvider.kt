/*
 * Gives each list row a divider set in which every side is empty except the bottom one, which is
 * drawn in the theme's divider color and size only between two consecutive
 * SubscriptionTargetAddItem rows. Any exception while reading the adapter or resources gives an
 * all-empty set.
 */
package app.ui.dividers2

import android.content.Context
import androidx.core.content.ContextCompat
import app.adapter.ItemAdapter
import app.common.list.ListUtils
import com.ru.notifications.vk.base.R
import divider.DividerProviderBase
import divider.DividerSet
import divider.DividerSpec
import subscription.targetadd.ui.SubscriptionTargetAddItem

class SectionDividerProvider(
    val context: Context,
    val adapter: ItemAdapter
) : DividerProviderBase() {

    override fun getDividers(position: Int): DividerSet {

        return try {
            val emptyDividerSpec = DividerSpec(false, 0xFF666666.toInt(), 0)
            val items = adapter.items
            val size = ListUtils.size(items)
            // The row must be a target item and must not be the last row; with 3 items, position 2
            // fails position < size - 1, so the last row never gets a divider.
            val isTLH = size > position && position < size - 1 && adapter.getItem(position) is SubscriptionTargetAddItem
            if (!isTLH) {
                return DividerSet(
                    emptyDividerSpec,
                    emptyDividerSpec,
                    emptyDividerSpec,
                    emptyDividerSpec
                )
            }
            // Draw a bottom divider only between two consecutive target items
            var bottom: DividerSpec? = null
            // Example: for items [target, target, other], position 0 gets a bottom divider and
            // position 1 none, because its next item is not a target.
            if (ListUtils.size(items) > position + 1 && adapter.getItem(position + 1) is SubscriptionTargetAddItem) {
                val color = ContextCompat.getColor(context, R.color.divider)
                // The dimension is truncated to whole pixels.
                val pixels = context.resources.getDimension(R.dimen.divider_size).toInt()
                bottom = DividerSpec(true, color, pixels)
            }
            if (bottom == null) {
                bottom = emptyDividerSpec
            }
            DividerSet(
                emptyDividerSpec,
                emptyDividerSpec,
                emptyDividerSpec,
                bottom
            )
        } catch (ignored: Throwable) {
            // Same all-empty set as for non-target rows, so any throw above draws nothing.
            val emptyDividerSpec = DividerSpec(false, 0xFF666666.toInt(), 0)
            DividerSet(
                emptyDividerSpec,
                emptyDividerSpec,
                emptyDividerSpec,
                emptyDividerSpec
            )
        }
    }
}
