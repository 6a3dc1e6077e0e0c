package app.prefetch

import app.adapter.ItemAdapter
import app.common.list.ListUtils
import app.prefetch.state.SheetOffsetUpdater

/**
 * Starts the prefetch action as the user scrolls near the end of the list. updateRunnable holds
 * the position marker that a bind must pass; pendingOffset is the distance from the end.
 */
class PrefetchAdapter(val prefetchDistance: Int): ItemAdapter() {
    val prefetchState = SheetOffsetUpdater(0)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val itemCount = ListUtils.count(items)

        // если подгрузка была запущена
        if (prefetchState.scheduled) {
            // на какой позиции запущена подгрузка
            val pendingPosition = prefetchState.updateRunnable as Int?

            // если подгрузка не запущена или позиция, на которой начнется подгрузка, находится выше текущей
            if (pendingPosition == null || pendingPosition < position) {
                // проверяем нужно ли начать подгрузку
                prefetchState.updateRunnable = position
                // The marker has just moved to this position, so only a later bind further down
                // runs this check again. With 50 items and pendingOffset 10, binding position 40
                // or higher invokes behavior.
                if (position >= itemCount - prefetchState.pendingOffset) {
                    // A marker equal to itemCount is beyond every valid position. behavior then
                    // runs once, until recalculatePrefetch lowers the marker or the list grows.
                    prefetchState.updateRunnable = itemCount
                    @Suppress("UNCHECKED_CAST")
                    (prefetchState.behavior as (() -> Unit)?)?.invoke()
                }
            }
        }
    }

    fun resetPrefetch() {
        prefetchState.scheduled = false
    }

    fun enablePrefetch(updateAction: () -> Unit) {
        prefetchState.behavior = updateAction
        // Prefetching runs from here until resetPrefetch.
        prefetchState.scheduled = true

        prefetchState.pendingOffset = prefetchDistance
        // No load has started yet, so the first bind runs the check.
        prefetchState.updateRunnable = null
    }

    /**
     * Переносит начало подгрузки
     */
    fun recalculatePrefetch() {
        val itemCount = ListUtils.count(items)
        val pendingPosition = itemCount - prefetchState.pendingOffset
        // With 50 items and offset 10 the marker becomes 40, and with 5 items it becomes 4. With 0
        // or 1 item it becomes null, which lets the next bind pass the check.
        prefetchState.updateRunnable = when {
            pendingPosition > 0 -> pendingPosition
            itemCount - 1 > 0 -> itemCount - 1
            else -> null
        }
    }
}
