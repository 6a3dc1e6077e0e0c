/*
 * Shows a titled MaterialDialog for one target, whose list is a TargetDialogAdapter built from the
 * target's two enabled flags and the caller's listener. When the context or target is null, both
 * fields stay null, and dismiss, show, hide and release then do nothing.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.TargetDialogAdapter;
import com.ru.notifications.vk.db.models.target.TargetModel;

public class TargetDialog {

    /**
     * This is null only when the dialog was built without a context or target, so callers that
     * read it directly must check it.
     */
    public final MaterialDialog dialog;
    private final TargetDialogAdapter targetDialogAdapter;

    private TargetDialog(Context context, TargetModel target, TargetDialogAdapter.Listener listener) {
        if (context != null && target != null) {
            targetDialogAdapter = new TargetDialogAdapter(context, target.isEnabled(), target.isEnabledFriends(), listener);
            dialog = new MaterialDialog.Builder(context)
                    .title(target.getFullName())
                    .backgroundColor(ContextCompat.getColor(context, R.color.white))
                    .negativeText(R.string.cancel)
                    .autoDismiss(false)
                    .adapter(targetDialogAdapter, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
                    .backgroundColor(ContextCompat.getColor(context, R.color.white))
                    .onNegative((dialog, which) -> dismiss())
                    .build();
            dialog.show();
        } else {
            targetDialogAdapter = null;
            dialog = null;
        }
    }

    /**
     * The constructor already calls show, so the dialog is on screen when this returns, unless the
     * context or target was null.
     */
    public static TargetDialog show(Context context, TargetModel target, TargetDialogAdapter.Listener listener) {
        return new TargetDialog(context, target, listener);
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
     * This dismisses the dialog before the adapter it displays is released.
     */
    public void release() {
        dismiss();
        if (targetDialogAdapter != null) {
            targetDialogAdapter.release();
        }
    }
}
