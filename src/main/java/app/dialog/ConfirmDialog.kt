/*
 * Shows a confirmation dialog that is built once and then reused. The first show creates the
 * MaterialDialog with its title, message, buttons and dismiss listener, stores it and shows it.
 * Button clicks go through ButtonClickListener to the callback, and each listener dismisses the
 * dialog itself because the dialog is built with noAutoDismiss. dismiss hides the stored dialog
 * and keeps it for reuse, while dismissAndClear and release drop it so that the next show builds a
 * new one.
 */
package app.dialog

import android.content.Context
import app.util5.CommonHelpers
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.message.DialogMessageSettings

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
    /**
     * Null until the first show, and null again after dismissAndClear or release.
     */
    var dialog: MaterialDialog? = null

    fun show() {
        if (dialog == null) {
            val newDialog = MaterialDialog(context)
            newDialog.title(text = title)
            // Kind 0 of MultiActionLambda colours the links in the message view with
            // linkTextColor.
            @Suppress("UNCHECKED_CAST")
            val messageSettings = MultiActionLambda(this, 0) as DialogMessageSettings.() -> Unit
            newDialog.message(text = message, applySettings = messageSettings)
            newDialog.positiveButton(text = positiveText, click = ButtonClickListener(this, newDialog, 0))
            // Without negativeText the dialog has only the positive button, which is kind 0 and
            // calls handle; the negative button is kind 1 and calls onEnter.
            val negative = negativeText
            if (negative != null) {
                newDialog.negativeButton(text = negative, click = ButtonClickListener(this, newDialog, 1))
            }
            newDialog.setOnDismissListener(DialogDismissListener(this, 0))
            newDialog.cancelable(cancelable)
            newDialog.noAutoDismiss()
            dialog = newDialog
        }
        // Shown once here (a second show of the new dialog counted it twice among the shown ones).
        dialog!!.show()
    }

    /**
     * Hides the dialog but keeps it, so a later show reuses the same instance; it does nothing
     * before the first show.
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
        dialog = null
    }

    /**
     * Drops the built dialog without dismissing it, so the next show builds a new one.
     */
    fun release() {
        dialog = null
    }

    companion object {
        /**
         * Static entry point for Java callers; it does the same as calling show on the instance.
         */
        @JvmStatic
        fun show(dialog: ConfirmDialog) {
            dialog.show()
        }
    }
}
