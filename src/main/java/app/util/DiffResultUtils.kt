package app.util

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

object DiffResultUtils {
    /**
     * Whether the diff changes anything: a list equal to the shown one is left as it is.
     */
    @JvmStatic
    fun isSatisfied(result: DiffUtil.DiffResult): Boolean {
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
