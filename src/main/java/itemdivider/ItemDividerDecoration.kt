/*
 * Supplies per-position dividers for a list backed by a PrefetchAdapter. A TargetItem that is not
 * the last item gets a visible bottom divider in the divider color and size. Every other position
 * gets four invisible zero-height edges, including negative positions and any position whose
 * lookup throws.
 */
package itemdivider

import android.content.Context
import androidx.core.content.ContextCompat
import app.common.list.ListUtils
import app.prefetch.PrefetchAdapter
import com.ru.notifications.vk.base.R
import targets.ui.TargetItem
import divider.DividerProviderBase
import divider.DividerSet
import divider.DividerSpec

class ItemDividerDecoration(
    private val context: Context,
    private val adapter: PrefetchAdapter
) : DividerProviderBase() {

    override fun getDividerSet(position: Int): DividerSet {

        try {

            if (position < 0) {
                // Negative positions return the all-hidden set before the adapter is touched.
                val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)
                return DividerSet(
                    top = itemZero,
                    start = itemZero,
                    end = itemZero,
                    bottom = itemZero
                )
            }

            if (ListUtils.size(adapter.items) > position && adapter.getItem(position) is TargetItem) {


                // Only the bottom edge can ever show. With 3 items, for example, a TargetItem at
                // position 0 or 1 gets a divider, and one at position 2 does not.
                val itemBottom = if (position < ListUtils.size(adapter.items) - 1) {
                    val color = ContextCompat.getColor(context, R.color.divider)
                    val height = context.resources.getDimension(R.dimen.divider_size).toInt()
                    DividerSpec(visible = true, color = color, height = height)
                } else {
                    null
                }

                val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)
                return DividerSet(
                    top = itemZero,
                    start = itemZero,
                    end = itemZero,
                    bottom = itemBottom ?: itemZero
                )
            } else {
                val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)
                return DividerSet(
                    top = itemZero,
                    start = itemZero,
                    end = itemZero,
                    bottom = itemZero
                )
            }

        } catch (e: Throwable) {
            // Any failure, such as a resource lookup error, falls back to the all-hidden set
            // instead of reaching the caller.
            val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)

            return DividerSet(
                top = itemZero,
                start = itemZero,
                end = itemZero,
                bottom = itemZero
            )
        }
    }

}
