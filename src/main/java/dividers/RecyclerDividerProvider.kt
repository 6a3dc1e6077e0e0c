/*
 * Works out per-row divider specs for a RecyclerView list from the adapter's items and item types.
 * The recyclerView is used only for context and resources. Negative positions and any exception
 * thrown while reading the adapter or resources give all-empty sets. The footer gap depends on
 * hasFooter, which is read again on every call.
 */
package dividers

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.common.list.ListUtils
import app.prefetch.PrefetchAdapter
import com.ru.notifications.vk.base.R
import itemdecoration.DividerProviderBase
import itemdecoration.DividerSet
import itemdecoration.DividerSpec
import veldanix.VeldaNixAdapterItem

/**
 * Draws a divider under each VeldaNixAdapterItem except on the last row. When
 * hasFooter is set, it adds transparent space under the last row.
 */
class RecyclerDividerProvider constructor(
    val recyclerView: RecyclerView,
    adapter: PrefetchAdapter
) : DividerProviderBase() {
    /**
     * The PrefetchAdapter is kept as an ItemAdapter and used only through items and getItem.
     */
    val adapter: ItemAdapter = adapter

    /**
     * Read on each getDividers call, so a change shows only for rows whose dividers are requested
     * again.
     */
    var hasFooter = false

    override fun getDividers(adapterPosition: Int): DividerSet {
        return try {
            val emptyDividerSpec = DividerSpec(false, 0xFF666666.toInt(), 0)
            // Negative positions, such as RecyclerView.NO_POSITION (-1), get no divider.
            if (adapterPosition < 0) {
                return DividerSet(
                    emptyDividerSpec,
                    emptyDividerSpec,
                    emptyDividerSpec,
                    emptyDividerSpec
                )
            }
            val items = adapter.items
            val size = ListUtils.size(items)

            // Inside with, context and resources are the RecyclerView's, and each return@with
            // value becomes the result through return try.
            with(recyclerView) {

                // True for a VeldaNixAdapterItem that is not the last row; with size 4, position 3
                // is false because 3 < 3 fails.
                val isLast =
                    size > adapterPosition && adapterPosition < size - 1 && adapter.getItem(
                        adapterPosition
                    ) is VeldaNixAdapterItem

                if (!isLast) {
                    // Transparent space below the last item, sized for the action button and its margins
                    return@with if (hasFooter && adapterPosition == size - 1) {
                        DividerSet(
                            emptyDividerSpec,
                            emptyDividerSpec,
                            emptyDividerSpec,
                            DividerSpec(
                                true,
                                ContextCompat.getColor(context, android.R.color.transparent),
                                resources.getDimension(R.dimen.action_button_height).toInt() +
                                        resources.getDimension(R.dimen.default_margin).toInt() * 2
                            )
                        )
                    } else
                        DividerSet(
                            emptyDividerSpec,
                            emptyDividerSpec,
                            emptyDividerSpec,
                            emptyDividerSpec
                        )
                }

                // Example: with 3 VeldaNixAdapterItem rows, positions 0 and 1 get the divider
                // here, and position 2 takes the footer branch above.
                return@with if (adapterPosition < ListUtils.size(items) - 1) {
                    DividerSet(
                        emptyDividerSpec,
                        emptyDividerSpec,
                        emptyDividerSpec,
                        DividerSpec(
                            true,
                            ContextCompat.getColor(context, R.color.divider),
                            resources.getDimension(R.dimen.divider_size).toInt()
                        )
                    )
                } else
                    DividerSet(emptyDividerSpec, emptyDividerSpec, emptyDividerSpec, emptyDividerSpec)
            }
        } catch (ignored: Throwable) {
            // An exception from the adapter or resources, such as a missing dimension, gives an
            // all-empty set instead of failing the layout.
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
