/*
 * Supplies per-position dividers for a list held by an ItemAdapter. A visible bottom divider
 * separates two consecutive items of the same delegate type: both
 * InternalNotificationSettingDelegate, or both SystemNotificationSettingDelegate. The last item
 * gets a transparent bottom edge, default_margin high, as spacing. Every other position, and any
 * failure, gets four invisible zero-height edges.
 */
package listdivider

import android.content.Context
import androidx.core.content.ContextCompat
import app.adapter.ItemAdapter
import app.common.list.ListUtils
import com.ru.notifications.vk.base.R
import notificationsettings.InternalNotificationSettingDelegate
import notificationsettings.SystemNotificationSettingDelegate
import divider.DividerProviderBase
import divider.DividerSet
import divider.DividerSpec

class ListDividerDecoration(
    private val context: Context,
    private val adapter: ItemAdapter
) : DividerProviderBase() {

    override fun getDividerSet(position: Int): DividerSet {
        try {
            // The first two branches require the position to come before the last item, so the
            // last item always reaches the spacing branch, whatever its type.
            return if (ListUtils.size(adapter.items) > position && position < ListUtils.size(adapter.items) - 1 && adapter.getItem(position) is InternalNotificationSettingDelegate) {

                // A divider shows only when the next item is also internal. For items internal,
                // internal, system, system, other: position 0 gets a divider, position 1 none,
                // position 2 a divider, position 3 none, and position 4 gets spacing.
                val itemBottom = if (ListUtils.size(adapter.items) > position + 1 && adapter.getItem(position + 1) is InternalNotificationSettingDelegate) {
                    val color = ContextCompat.getColor(context, R.color.divider)
                    val height = context.resources.getDimension(R.dimen.divider_size).toInt()
                    DividerSpec(visible = true, color = color, height = height)
                } else {
                    null
                }

                val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)
                DividerSet(
                    top = itemZero,
                    start = itemZero,
                    end = itemZero,
                    bottom = itemBottom ?: itemZero
                )
            } else if (ListUtils.size(adapter.items) > position && position < ListUtils.size(adapter.items) - 1 && adapter.getItem(position) is SystemNotificationSettingDelegate) {
                // The same rule applies to system items. An internal item followed by a system one
                // gets no divider, so no line separates the two groups.
                val itemBottom = if (ListUtils.size(adapter.items) > position + 1 && adapter.getItem(position + 1) is SystemNotificationSettingDelegate) {
                    val color = ContextCompat.getColor(context, R.color.divider)
                    val height = context.resources.getDimension(R.dimen.divider_size).toInt()
                    DividerSpec(visible = true, color = color, height = height)
                } else {
                    null
                }

                val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)
                DividerSet(
                    top = itemZero,
                    start = itemZero,
                    end = itemZero,
                    bottom = itemBottom ?: itemZero
                )

            } else if (ListUtils.size(adapter.items) - 1 == position) {
                // The transparent color makes this edge pure spacing under the last item, with its
                // height taken from default_margin.
                val color = ContextCompat.getColor(context, android.R.color.transparent)
                val height = context.resources.getDimension(R.dimen.default_margin).toInt()
                val item = DividerSpec(visible = true, color = color, height = height)

                val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)

                DividerSet(
                    top = itemZero,
                    start = itemZero,
                    end = itemZero,
                    bottom = item
                )
            } else {
                // Reached for non-final items of other types and for positions outside the list,
                // for example position 0 of an empty list.
                val itemZero = DividerSpec(visible = false, color = -10066330, height = 0)
                DividerSet(
                    top = itemZero,
                    start = itemZero,
                    end = itemZero,
                    bottom = itemZero
                )
            }

        } catch (e: Throwable) {
            // Any exception during item lookup or resource reads yields the all-hidden set.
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
