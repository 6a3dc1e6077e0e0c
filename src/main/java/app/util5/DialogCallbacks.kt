package app.util5

import app.dialog.ConfirmDialog

/**
 * The callback of a ConfirmDialog: [handle] for the positive button, [onEnter] for the negative
 * button, [onExit] when the dialog is dismissed.
 */
abstract class CommonHelpers {
    open fun handle(alertDialog: ConfirmDialog) {}

    open fun onEnter(alertDialog: ConfirmDialog) {}

    open fun onExit(alertDialog: ConfirmDialog) {}
}
