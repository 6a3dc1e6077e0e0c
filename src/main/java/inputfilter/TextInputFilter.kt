package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a one-line text field on one line: line breaks typed or pasted into it are dropped.
 */
object TextInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val text = source.subSequence(start, end)
        // null keeps the input as it is.
        return if (text.any { it == '\n' || it == '\r' }) text.filterNot { it == '\n' || it == '\r' } else null
    }
}
