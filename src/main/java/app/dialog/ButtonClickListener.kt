/*
 * Click handler for a ConfirmDialog button: kind 0 calls the callback's handle and any other kind
 * calls its onEnter, each with the owner, and then the listener dismisses the dialog itself.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog

class ButtonClickListener(val owner: ConfirmDialog, val dialog: MaterialDialog, val kind: Int) : Function1<MaterialDialog, Unit> {
    override fun invoke(p1: MaterialDialog) {
        when (kind) {
            0 -> {
                owner.callback.handle(owner)
                dialog.dismiss()
                return Unit
            }
            else -> {
                owner.callback.onEnter(owner)
                dialog.dismiss()
                return Unit
            }
        }
    }
}
