/*
 * Shows a message dialog with a title, the given text inside the inflated dialog_text layout and a
 * single OK button. The dialog cannot be cancelled, so pressing OK closes it and runs the supplied
 * callback. The static show builds the dialog and displays it at once through the private
 * constructor.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import by.soldeto.lib.helper.layout.Inflater;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

public class MessageDialog {

    public final MaterialDialog dialog;

    private MessageDialog(Context context,
                          String title,
                          String text,
                          MaterialDialog.SingleButtonCallback callback) {

        // The message goes into a custom TextView layout instead of the builder's content text;
        // the true flag wraps it in a scroll view so long text can scroll.
        View view = Inflater.inflate(context, R.layout.dialog_text);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(text);

        // With autoDismiss, pressing OK closes the dialog, and cancelable(false) stops back
        // presses and outside taps from closing it.
        dialog = new MaterialDialog.Builder(context)
                .title(title)
                .customView(view, true)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .positiveText(R.string.ok)
                .autoDismiss(true)
                .onPositive(callback)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .cancelable(false)
                .build();

        // The dialog is built and then shown here, so a returned MessageDialog is already on
        // screen.
        dialog.show();
    }

    public static MessageDialog show(Context context,
                                     String title,
                                     String text,
                                     MaterialDialog.SingleButtonCallback callback) {

        return new MessageDialog(context,
                title,
                text,
                callback);
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void hide() {
        if (dialog != null)
            dialog.hide();
    }

    public void release() {
        dismiss();
    }
}
