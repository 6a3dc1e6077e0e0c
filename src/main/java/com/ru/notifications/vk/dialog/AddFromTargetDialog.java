/*
 * Shows a list dialog whose rows come from AddFromTargetDialogAdapter, and the caller's listener
 * is handed straight to that adapter. The dialog is built and shown during construction. Both
 * dismiss and release close it and release the adapter.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.AddFromTargetDialogAdapter;

public class AddFromTargetDialog {
    public final MaterialDialog dialog;
    private final AddFromTargetDialogAdapter targetDialogAdapter;

    /**
     * Private, so instances come only from the static show method, and the dialog is already
     * visible when that method returns.
     */
    private AddFromTargetDialog(Context context, AddFromTargetDialogAdapter.Listener listener) {
        this.targetDialogAdapter = new AddFromTargetDialogAdapter(context, listener);
        // autoDismiss(true) closes the dialog after a button press. The negative handler also
        // calls dismiss(), so the adapter is released as well.
        this.dialog = new MaterialDialog.Builder(context)
                .title(R.string.add_target)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .negativeText(R.string.cancel)
                .autoDismiss(true)
                .adapter(targetDialogAdapter, new LinearLayoutManager(context, RecyclerView.VERTICAL, false))
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .onNegative((dialog, which) -> dismiss())
                .build();
        dialog.show();
    }

    public static AddFromTargetDialog show(Context context, AddFromTargetDialogAdapter.Listener listener) {
        return new AddFromTargetDialog(context, listener);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (targetDialogAdapter != null) {
            targetDialogAdapter.release();
        }
    }

    /**
     * Performs the same steps as dismiss().
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (targetDialogAdapter != null) {
            targetDialogAdapter.release();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Hides the window without releasing the adapter, so show() can bring it back with its list
     * still in place.
     */
    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }
}
