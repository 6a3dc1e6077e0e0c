package app.scroll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.history.BaseListFragment
import app.history.binding.ProgressDateItemBinding
import app.history.items.DateHistoryItem
import com.ru.notifications.vk.core.model.DateHistoryModel
import com.ru.notifications.vk.feature.history.R
import f5.StickyHeaderListener

/**
 * Sticky date header of a history list: the header of a row is the nearest date row at or above
 * it, drawn with the date row's layout.
 */
class DeferringScrollListener(
    private val fragment: BaseListFragment,
    private val kind: Int
) : StickyHeaderListener {

    override fun getHeaderPosition(position: Int): Int {
        val items = fragment.adapter.items
        var index = minOf(position, items.size - 1)
        while (index >= 0) {
            if (items[index] is DateHistoryItem) return index
            index--
        }
        return -1
    }

    override fun createHeaderView(parent: ViewGroup, headerPosition: Int): View {
        val binding = ProgressDateItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history_date, parent, false)
        )
        val item = fragment.adapter.items[headerPosition] as DateHistoryItem
        binding.dateView.text = (item.model as DateHistoryModel).dateFormatted
        return binding.root
    }
}
