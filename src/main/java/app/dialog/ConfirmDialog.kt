package app.dialog

import android.content.Context
import app.util5.CommonHelpers
import com.afollestad.materialdialogs.MaterialDialog as c_2
import rb.t1_2

/** Диалог для подтверждения выполнения действий */
open class ConfirmDialog(
    val context: Context,
    val title: String?,
    val message: String,
    val positiveText: String?,
    val negativeText: String?,
    val cancelable: Boolean,
    val linkTextColor: Int,
    val callback: CommonHelpers
) {
    var dialog: c_2? = null

    fun show() {
        // The dialog is built once and reused by later calls.
        if (dialog == null) {
            val newDialog = c_2(context)
            c_2.b(newDialog, null, title, 1)
            val messageSettings = MultiActionLambda(this, 0)
            newDialog.g.contentLayout.b(newDialog, message, newDialog.e, messageSettings)
            newDialog.i.add(ButtonClickListener(this, newDialog, 0))
            u5.a_2.u(newDialog, t1_2.l(newDialog, 1), null, positiveText, android.R.string.ok, newDialog.f, null, 32)
            val negative = negativeText
            // The negative button and its listener exist only when negativeText is non-null.
            if (negative != null) {
                newDialog.j.add(ButtonClickListener(this, newDialog, 1))
                u5.a_2.u(newDialog, t1_2.l(newDialog, 2), null, negative, android.R.string.cancel, newDialog.f, null, 32)
            }
            newDialog.setOnDismissListener(DialogDismissListener(this, 0))
            newDialog.a(cancelable)
            newDialog.c = false
            newDialog.show()
            dialog = newDialog
        }
        dialog!!.show()
    }

    /**
     * The dialog is kept, so the next show reuses it.
     */
    fun dismiss() {
        val current = dialog
        if (current != null) {
            current.dismiss()
        }
    }

    fun dismissAndClear() {
        val current = dialog
        if (current != null) {
            current.dismiss()
        }
        // Dropping the reference makes the next show build a new dialog.
        dialog = null
    }
}
