package app.util

import androidx.recyclerview.widget.DiffUtil
import app.diff.DiffResults

object DiffResultUtils {
    /**
     * Whether the diff changes anything: a list equal to the shown one is left as it is.
     */
    @JvmStatic
    fun isSatisfied(result: DiffUtil.DiffResult): Boolean = DiffResults.hasChanges(result)
}
