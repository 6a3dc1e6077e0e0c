/*
 * Supplies divider specs for each list position, reading items from the PrefetchAdapter through
 * its ItemAdapter type. A date item or a clickable history item that is not last in the list gets
 * one visible bottom divider, painted transparent at the divider_size height so it acts as a gap.
 * Every other position, including negative or out-of-range ones and any lookup that throws, gets
 * four hidden specs.
 */
package notifications.divider

import android.content.Context
import androidx.core.content.ContextCompat
import app.adapter.ItemAdapter
import app.common.list.ListUtils
import divider.DividerProviderBase
import divider.DividerSet
import divider.DividerSpec
import app.history.items.ClickableHistoryItem
import app.history.items.DateHistoryItem
import app.prefetch.PrefetchAdapter
import com.ru.notifications.vk.base.R

class DividerProvider(
    private val context: Context,
    adapter: PrefetchAdapter
) : DividerProviderBase() {

    /**
     * The PrefetchAdapter is kept only as an ItemAdapter, which is all this class needs to read
     * items and their count.
     */
    private val adapter: ItemAdapter = adapter

    override fun getDividers(position: Int): DividerSet {
        try {
            // A negative position cannot index the items, so it gets hidden dividers on all four
            // sides before the list is read.
            if (position < 0) {
                val emptyDividerSpec = DividerSpec(
                    visible = false,
                    color = -10066330,
                    height = 0
                )
                return DividerSet(
                    top = emptyDividerSpec,
                    start = emptyDividerSpec,
                    end = emptyDividerSpec,
                    bottom = emptyDividerSpec,
                )
            }

            val data = adapter.items

            // getItem is called only when the size exceeds position, so it stays in range. At or
            // past the end prevData is null, neither type check matches, and the default set is
            // returned.
            val prevData = if (ListUtils.size(data) > position) adapter.getItem(position) else null

            if (prevData is DateHistoryItem) {
                val emptyDividerSpec = DividerSpec(
                    visible = false,
                    color = -10066330,
                    height = 0
                )
                val topDivider: DividerSpec
                // Only the last item gets no gap: with 5 items, position 3 gets the visible
                // divider and position 4 the hidden one.
                topDivider = if (position < ListUtils.size(data) - 1) {
                    // The spec is visible but transparent, so it takes up divider_size of height
                    // without drawing a line; toInt truncates the float dimension.
                    DividerSpec(
                        visible = true,
                        color = ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        ),
                        height = context.getResources().getDimension(R.dimen.divider_size).toInt()
                    )
                } else {
                    emptyDividerSpec
                }
                // The chosen spec goes only into the bottom slot; top, start and end stay hidden.
                return DividerSet(
                    top = emptyDividerSpec,
                    start = emptyDividerSpec,
                    end = emptyDividerSpec,
                    bottom = topDivider,
                )
            }

            // Clickable history items get the same result as date items. The size check is
            // repeated because this branch does not reuse prevData.
            if (ListUtils.size(data) > position && adapter.getItem(position) is ClickableHistoryItem) {
                val emptyDividerSpec = DividerSpec(
                    visible = false,
                    color = -10066330,
                    height = 0
                )
                val topDivider: DividerSpec
                topDivider = if (position < ListUtils.size(data) - 1) {
                    DividerSpec(
                        visible = true,
                        color = ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        ),
                        height = context.getResources().getDimension(R.dimen.divider_size).toInt()
                    )
                } else {
                    emptyDividerSpec
                }
                return DividerSet(
                    top = emptyDividerSpec,
                    start = emptyDividerSpec,
                    end = emptyDividerSpec,
                    bottom = topDivider,
                )
            }
            val emptyDividerSpec = DividerSpec(
                visible = false,
                color = -10066330,
                height = 0
            )
            return DividerSet(
                top = emptyDividerSpec,
                start = emptyDividerSpec,
                end = emptyDividerSpec,
                bottom = emptyDividerSpec,
            )
        } catch (ex: Throwable) {
            // any failure falls back to the default dividers below
        }
        // Reached only when the try block threw, since every path inside it returns; the result
        // matches the in-range default.
        val emptyDividerSpec = DividerSpec(
            visible = false,
            color = -10066330,
            height = 0
        )
        return DividerSet(
            top = emptyDividerSpec,
            start = emptyDividerSpec,
            end = emptyDividerSpec,
            bottom = emptyDividerSpec,
        )
    }
}
