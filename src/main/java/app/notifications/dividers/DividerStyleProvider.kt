/*
 * Chooses divider styles for each adapter position. Only a DetailedCacheItem that is not the last
 * item gets a visible after divider, colored and sized from the divider and divider_size
 * resources. Every other case returns a set whose four sides all use the same disabled spec: a
 * negative or out-of-range position, a TalreLorItemDelegate, any other item type, or any thrown
 * error.
 */
package app.notifications.dividers

import android.content.Context
import androidx.core.content.ContextCompat
import app.adapter.ItemAdapter
import app.common.list.ListUtils
import com.ru.notifications.vk.base.R
import divider.DividerProviderBase
import divider.DividerSet
import divider.DividerSpec
import notifications.talrelor.holder.DetailedCacheItem
import notifications.talrelor.holder.TalreLorItemDelegate

class DividerStyleProvider(context: Context, adapter: ItemAdapter) : DividerProviderBase() {

  val context: Context = context

  val adapter: ItemAdapter = adapter

  override fun getDividerStyle(position: Int): DividerSet {
    try {
      // A negative position returns before any adapter lookup is made.
      if (position < 0) {
        val noDivider = DividerSpec(false, -10066330, 0)
        return DividerSet(
          top = noDivider,
          bottom = noDivider,
          before = noDivider,
          after = noDivider
        )
      }
      val items = adapter.items
      // Checked before the DetailedCacheItem case, so an item matching both types gets no divider.
      if (ListUtils.size(items) > position && adapter.getItem(position) is TalreLorItemDelegate) {
        val noDivider = DividerSpec(false, -10066330, 0)
        return DividerSet(
          top = noDivider,
          bottom = noDivider,
          before = noDivider,
          after = noDivider
        )
      }
      // With 5 items, positions 0 to 3 get the visible after divider, and position 4 falls back to
      // the disabled spec.
      if (ListUtils.size(items) > position && adapter.getItem(position) is DetailedCacheItem) {
        // The last item gets no divider after it
        val after = if (position < ListUtils.size(items) - 1) {
          DividerSpec(
            true,
            ContextCompat.getColor(context, R.color.divider),
            context.resources.getDimension(R.dimen.divider_size).toInt()
          )
        } else {
          null
        }
        val noDivider = DividerSpec(false, -10066330, 0)
        return DividerSet(
          top = noDivider,
          bottom = noDivider,
          before = noDivider,
          after = after ?: noDivider
        )
      }
      val noDivider = DividerSpec(false, -10066330, 0)
      return DividerSet(
        top = noDivider,
        bottom = noDivider,
        before = noDivider,
        after = noDivider
      )
    } catch (th: Throwable) {
      val noDivider = DividerSpec(false, -10066330, 0)
      return DividerSet(
        top = noDivider,
        bottom = noDivider,
        before = noDivider,
        after = noDivider
      )
    }
  }
}
