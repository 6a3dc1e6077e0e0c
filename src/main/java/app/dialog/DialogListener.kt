package app.dialog

import app.util5.CommonHelpers

/**
 * A ConfirmDialog callback named by its buttons: [onConfirm] is the positive button, [onNeutral] the
 * other button, [onCancel] the dialog closing.
 */
abstract class DialogListener : CommonHelpers() {
    open fun onConfirm(dialog: ConfirmDialog) {}

    open fun onNeutral(dialog: ConfirmDialog) {}

    open fun onCancel(dialog: ConfirmDialog) {}

    final override fun handle(alertDialog: ConfirmDialog) = onConfirm(alertDialog)

    final override fun onEnter(alertDialog: ConfirmDialog) = onNeutral(alertDialog)

    final override fun onExit(alertDialog: ConfirmDialog) = onCancel(alertDialog)
}
