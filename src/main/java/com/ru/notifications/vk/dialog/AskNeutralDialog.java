/*
 * Offers three buttons for one question, and the dialog is shown as soon as it is built. The
 * neutral button uses the plain yes text, and the positive button uses the yes_delete text. Both
 * only call the matching listener method and leave the dialog open. No just dismisses it, and back
 * or an outside tap can cancel it.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

public class AskNeutralDialog {
    public final MaterialDialog dialog;

    public static AskNeutralDialog show(Context context, String messageText, Listener listener) {
        return new AskNeutralDialog(context, messageText, listener);
    }

    /**
     * Looks the message up from a string resource before building.
     */
    public static AskNeutralDialog show(Context context, int messageRes, Listener listener) {
        return new AskNeutralDialog(context, context.getString(messageRes), listener);
    }

    private AskNeutralDialog(Context context, String messageText, Listener listener) {
        this.dialog = new MaterialDialog.Builder(context)
                .content(messageText)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .negativeText(R.string.no)
                .neutralText(R.string.yes)
                .positiveText(R.string.yes_delete)
                .autoDismiss(false)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The positive button carries the yes_delete text, so onClickPositive is
                        // the delete choice. With a null listener it does nothing.
                        if (listener != null) {
                            listener.onClickPositive();
                        }
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The neutral button carries the plain yes text and maps to
                        // onClickNeutral.
                        if (listener != null) {
                            listener.onClickNeutral();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // No needs no listener; it only closes the dialog.
                        dismiss();
                    }
                })
                .cancelable(true)
                .build();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    public void release() {
        dismiss();
    }

    /**
     * Both methods run while the dialog is still open, so implementations close it themselves when
     * needed.
     */
    public interface Listener {
        void onClickPositive();

        void onClickNeutral();
    }
}
