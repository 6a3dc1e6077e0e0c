package app.dialog

import android.content.DialogInterface

/**
 * Kind 0: tells the owning ConfirmDialog's callback that the dialog was dismissed.
 */
class DialogDismissListener(val owner: ConfirmDialog, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> owner.callback.onExit(owner)
        }
    }
}
