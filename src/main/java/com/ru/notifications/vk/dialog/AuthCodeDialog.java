/*
 * Asks the user for an authorization code in a single text field and passes it to a listener when
 * it is not empty. The field can be prefilled and has suggestions off. The Auth button leaves the
 * dialog open, so the field keeps its text after onComplete until the caller dismisses it. Cancel
 * dismisses it.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import by.soldeto.lib.helper.layout.Inflater;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.helper.Utils;

public class AuthCodeDialog {
    private final MaterialDialog dialog;

    public static AuthCodeDialog show(Context context, String text, Listener listener) {
        return new AuthCodeDialog(context, text, listener);
    }

    /**
     * Starts with an empty field.
     */
    public static AuthCodeDialog show(Context context, Listener listener) {
        return new AuthCodeDialog(context, "", listener);
    }

    private AuthCodeDialog(Context context, String text, final Listener listener) {
        final View view = Inflater.inflate(context, R.layout.dialog_auth_code);
        final AppCompatEditText editText = (AppCompatEditText) view.findViewById(R.id.editText);

        // No input filter or length limit is set here, unlike the target link field in
        // AddTargetDialog.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setHint(context.getString(R.string.enter_code));
        editText.setText(text);

        dialog = new MaterialDialog.Builder(context).
                title(context.getString(R.string.auth))
                .customView(view, true)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .negativeText(R.string.cancel)
                .positiveText(R.string.auth)
                .autoDismiss(false)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .onPositive((dialog, which) -> {
                    // An empty field shows the empty-code message and keeps the dialog open.
                    // Otherwise the raw text goes to the listener, if one was given.
                    if (validateFields(editText)) {
                        if (listener != null) {
                            listener.onComplete(editText.getText().toString());
                        }
                    }
                })
                .onNegative((dialog, which) -> dismiss())
                .build();
        dialog.show();
    }

    /**
     * Shows a toast and returns false when Utils.isEmpty reports the field empty.
     */
    private boolean validateFields(AppCompatEditText editText) {
        if (Utils.isEmpty(editText)) {
            App.toast(R.string.empty_code);
            return false;
        }
        return true;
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
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * onComplete runs while the dialog is still showing, and the implementation decides when to
     * close it.
     */
    public interface Listener {
        void onComplete(String text);
    }
}
