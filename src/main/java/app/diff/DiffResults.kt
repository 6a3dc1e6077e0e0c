package app.diff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

/** What a list's diff holds. */
object DiffResults {
    /** Whether applying [result] changes the list at all (an insert, removal, move or change). */
    fun hasChanges(result: DiffUtil.DiffResult): Boolean {
        var changed = false
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { changed = true }
            override fun onRemoved(position: Int, count: Int) { changed = true }
            override fun onMoved(fromPosition: Int, toPosition: Int) { changed = true }
            override fun onChanged(position: Int, count: Int, payload: Any?) { changed = true }
        })
        return changed
    }
}
