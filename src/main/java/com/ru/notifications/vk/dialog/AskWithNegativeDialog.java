/*
 * Asks a yes/no question where both answers go to the listener: Yes calls onClickPositive and No
 * calls onClickNegative. Neither button closes the dialog, so the caller dismisses it from the
 * callback. Only back or an outside tap, allowed by cancelable(true), closes it without the
 * caller. The dialog is shown as soon as it is built.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

public class AskWithNegativeDialog {
    public final MaterialDialog dialog;

    public static AskWithNegativeDialog show(Context context, String messageText, Listener listener) {
        return new AskWithNegativeDialog(context, messageText, listener);
    }

    /**
     * Resolves the message resource through the context first.
     */
    public static AskWithNegativeDialog show(Context context, int messageRes, Listener listener) {
        return new AskWithNegativeDialog(context, context.getString(messageRes), listener);
    }

    private AskWithNegativeDialog(Context context, String messageText, Listener listener) {
        this.dialog = new MaterialDialog.Builder(context)
                .content(messageText)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .autoDismiss(false)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener != null) {
                            listener.onClickPositive();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Unlike AskDialog, No does not dismiss here. With a null listener this
                        // button does nothing.
                        if (listener != null) {
                            listener.onClickNegative();
                        }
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

    /**
     * Same effect as dismiss().
     */
    public void release() {
        dismiss();
    }

    /**
     * Both methods are called while the dialog is still showing. Each must close it if the flow
     * should end there.
     */
    public interface Listener {
        void onClickPositive();

        void onClickNegative();
    }
}
