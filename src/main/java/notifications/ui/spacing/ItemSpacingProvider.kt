/*
 * Picks four divider specs for each adapter position. Ordinary items, negative positions and
 * positions past the end all get four copies of one default spec. An InfoItemDelegate item gets a
 * transparent spec sized by default_margin in the fourth slot, and so does a
 * GarvaToAdvertisingViewItem, but only when it is the last item. Any throw while reading items or
 * resources also yields the default set.
 */
package notifications.ui.spacing

import android.content.Context
import androidx.core.content.ContextCompat
import app.adapter.ItemAdapter
import app.garvato.GarvaToAdvertisingViewItem
import app.common.list.ListUtils
import app.shared.items.InfoItemDelegate
import com.ru.notifications.vk.base.R
import divider.DividerProviderBase
import divider.DividerSet
import divider.DividerSpec

class ItemSpacingProvider(val view: Context, val adapter: ItemAdapter) : DividerProviderBase() {

    override fun getDividers(position: Int): DividerSet {
        with(adapter) {
            try {
                // A negative position returns the default set before the adapter's items are read.
                if (position < 0) {
                    val divider = DividerSpec(false, -10066330, 0)
                    return DividerSet(divider, divider, divider, divider)
                }
                val items = items
                val sizeItems = ListUtils.size(items)
                view.apply {
                    try {
                        // The size check runs before getItem, so an out-of-range position skips
                        // both typed branches and reaches the default set.
                        if (sizeItems > (position) && getItem(position) is InfoItemDelegate) {
                            // Transparent, with default_margin truncated to whole pixels by toInt.
                            val dividerTop = DividerSpec(
                                true,
                                ContextCompat.getColor(
                                    view,
                                    android.R.color.transparent
                                ),
                                view.resources.getDimension(R.dimen.default_margin).toInt()
                            )
                            val divider = DividerSpec(false, -10066330, 0)
                            return DividerSet(divider, divider, divider, dividerTop)
                        }
                        if (ListUtils.size(items) > (position) &&
                            getItem(position) is GarvaToAdvertisingViewItem
                        ) {
                            // Only the last item gets the margin spec. With 5 items, an ad at
                            // position 4 gets it, while one at position 2 gets null and falls back
                            // to the default.
                            val dividerTop =
                                if (position == ListUtils.size(items) - 1) {
                                    DividerSpec(
                                        true,
                                        ContextCompat.getColor(
                                            view,
                                            android.R.color.transparent
                                        ),
                                        view.resources.getDimension(R.dimen.default_margin).toInt()
                                    )
                                } else null
                            val divider = DividerSpec(false, -10066330, 0)
                            return DividerSet(
                                divider,
                                divider,
                                divider,
                                dividerTop ?: divider
                            )
                        }
                        val divider = DividerSpec(false, -10066330, 0)
                        return DividerSet(divider, divider, divider, divider)
                    } catch (ex: Throwable) {
                        val divider = DividerSpec(false, -10066330, 0)
                        return DividerSet(divider, divider, divider, divider)
                    }
                }
            } catch (ex: Throwable) {
                val divider = DividerSpec(false, -10066330, 0)
                return DividerSet(divider, divider, divider, divider)
            }
        }
        val divider = DividerSpec(false, -10066330, 0)
        return DividerSet(divider, divider, divider, divider)
    }
}
