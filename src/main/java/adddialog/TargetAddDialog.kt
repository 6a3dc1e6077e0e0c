package adddialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The "add from" list of the targets tab: by link, from VK friends or from a VK user search. The
 * fragment builds the MaterialDialog and keeps it in [dialog]; a chosen index goes to
 * [onSelected], and [onDismissed] runs once the dialog is gone so a new one may be opened.
 */
class TargetAddDialog(
    val context: Context,
    private val onDismissed: () -> Unit = {},
    private val onSelected: (Int) -> Unit,
) {

    var dialog: MaterialDialog? = null

    fun onItemSelected(index: Int) {
        onSelected(index)
    }

    fun onCancel() {
    }

    fun onDismiss() {
        dialog = null
        onDismissed()
    }
}
