package app.grouphistory.menu

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Helpers of the history screens: the toast after a link was copied, and the Koin parameters a
 * history store is built with.
 */
object ClipboardToasts {

    /**
     * Parameters of a history store: the page size and whether it is the main screen and shows
     * several targets.
     */
    @JvmStatic
    fun create(perPageLimit: Int, mainScreen: Boolean, multipleTargets: Boolean): ParametersHolder =
        parametersOf(perPageLimit, mainScreen, multipleTargets)

    /** Tells the user that a link is on the clipboard. */
    @JvmStatic
    fun show(fragment: Fragment, @StringRes text: Int) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showCopiedToClipboard(fragment: Fragment, @StringRes text: Int) = show(fragment, text)

    @JvmStatic
    fun showToast(fragment: Fragment, @StringRes text: Int) = show(fragment, text)

    /** Called as the group history's page load starts (GroupHistoryRepository); its lines give it nothing to do. */
    @JvmStatic
    fun prepare() {
    }
}
