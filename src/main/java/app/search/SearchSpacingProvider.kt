/*
 * Returns the four divider specs for each list position in search results. Every case builds the
 * same plain DividerSpec(false, -10066330, 0). Only position 0 holding a SearchListItem replaces
 * the second slot with a transparent spacer. Any Throwable thrown while computing this yields the
 * plain set.
 */
package app.search

import app.adapter.ItemAdapter
import android.content.Context
import androidx.core.content.ContextCompat
import com.ru.notifications.vk.base.R
import divider.DividerProviderBase
import divider.DividerSet
import divider.DividerSpec
import app.common.list.ListUtils
import app.prefetch.PrefetchAdapter
import app.evrabex.items.VkUserItem as SearchListItem

class SearchSpacingProvider(
    val context: Context,
    val adapter: PrefetchAdapter
) : DividerProviderBase() {
    override fun getDividerSet(position: Int): DividerSet {
        // This assignment compiles only because PrefetchAdapter is an ItemAdapter subtype.
        val itemAdapter: ItemAdapter = adapter
        return try {
            if (position < 0) {
                val edgeSpec = DividerSpec(false, -10066330, 0)
                return DividerSet(edgeSpec, edgeSpec, edgeSpec, edgeSpec)
            }
            // Positions past the end and items that are not SearchListItem get the plain set.
            if (ListUtils.countOf(itemAdapter.items) <= position || itemAdapter.getItem(position) !is SearchListItem) {
                val edgeSpec = DividerSpec(false, -10066330, 0)
                return DividerSet(edgeSpec, edgeSpec, edgeSpec, edgeSpec)
            }
            // The first item gets a transparent spacer as tall as the search container.
            val edgeSpec = if (position == 0) {
                DividerSpec(
                    true, ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    ),
                    context.resources.getDimension(R.dimen.search_container_height).toInt()
                )
            } else {
                null
            }
            val value = DividerSpec(false, -10066330, 0)
            // The spacer fills only the second DividerSet argument, and the other three stay
            // plain.
            DividerSet(value, edgeSpec ?: value, value, value)
        } catch (unused: Throwable) {
            val value2 = DividerSpec(false, -10066330, 0)
            DividerSet(value2, value2, value2, value2)
        }
    }
}
