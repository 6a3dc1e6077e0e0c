package app.util2

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Marks a tab container as the current tab (or not) through its "current_fragment" argument.
 */
fun setCurrentFragmentFlag(fragment: Fragment, current: Boolean) {
    val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
    arguments.putBoolean("current_fragment", current)
}
