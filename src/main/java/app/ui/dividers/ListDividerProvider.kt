/*
 * Chooses the bottom divider for each adapter position. A ContentItem before the last position
 * gets a thin divider of divider_size. The last ContentItem gets transparent space of
 * default_margin. Headers, other item types, out-of-range positions and any thrown error get four
 * disabled dividers.
 */
package app.ui.dividers

import android.content.Context
import androidx.core.content.ContextCompat
import app.common.list.ListUtils
import app.adapter.ItemAdapter as ItemsAdapter
import app.mainlist.ContentItem
import app.mainlist.HeaderItem
import divider.DividerSpec as Divider
import divider.DividerProviderBase as DividerProvider
import divider.DividerSet as Dividers
import com.ru.notifications.vk.base.R

/** Разделители для списка элементов адаптера */
class ListDividerProvider(
    private val context: Context,
    private val adapter: ItemsAdapter
) : DividerProvider() {

    override fun getDividers(position: Int): Dividers {
        // Enabled false and size 0; used for every side that is not drawn.
        val none = Divider(false, -10066330, 0)
        try {
            if (position < 0) return Dividers(none, none, none, none)
            // Заголовок, разделители не нужны
            if (ListUtils.itemCount(adapter.items) > position && adapter.getItem(position) is HeaderItem)
                return Dividers(none, none, none, none)
            // Positions at or past the item count also end here, as do items of any type other
            // than ContentItem.
            if (ListUtils.itemCount(adapter.items) <= position || adapter.getItem(position) !is ContentItem)
                return Dividers(none, none, none, none)

            // With 5 items, positions 0 to 3 get the thin divider and position 4 gets the margin.
            val lastIndex = ListUtils.itemCount(adapter.items) - 1
            return if (position < lastIndex) {
                // тонкий разделитель снизу
                Dividers(
                    none,
                    none,
                    none,
                    Divider(
                        true,
                        ContextCompat.getColor(context, R.color.divider),
                        context.resources.getDimension(R.dimen.divider_size).toInt()
                    )
                )
            } else {
                // стандартный отступ снизу
                Dividers(
                    none,
                    none,
                    none,
                    Divider(
                        true,
                        ContextCompat.getColor(context, android.R.color.transparent),
                        context.resources.getDimension(R.dimen.default_margin).toInt()
                    )
                )
            }
        } catch (_: Throwable) {
            // Any failure while reading the adapter or resources yields no dividers rather than
            // propagating.
            return Dividers(none, none, none, none)
        }
    }
}
