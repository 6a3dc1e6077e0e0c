/*
 * Asks a yes/no question, with the message given as text or as a string resource, and shows the
 * dialog as soon as it is built. Yes only notifies the listener and does not close the dialog, so
 * closing it after Yes is left to the caller. No closes it without a callback, and back or an
 * outside tap can also cancel it.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

public class AskDialog {
    public final MaterialDialog dialog;

    public static AskDialog show(Context context, String messageText, Listener listener) {
        return new AskDialog(context, messageText, listener);
    }

    /**
     * Resolves the resource to text through the context before building.
     */
    public static AskDialog show(Context context, int messageRes, Listener listener) {
        return new AskDialog(context, context.getString(messageRes), listener);
    }

    private AskDialog(Context context, String messageText, Listener listener) {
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
                        // With a null listener, Yes does nothing and the dialog stays on screen.
                        if (listener != null) {
                            listener.onClickPositive();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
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

    /**
     * Hides rather than dismisses, so the dialog can be shown again as it is.
     */
    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Equivalent to dismiss(). After it, show() can still reopen the same dialog.
     */
    public void release() {
        dismiss();
    }

    public interface Listener {
        void onClickPositive();
    }
}
