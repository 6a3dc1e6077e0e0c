/*
 * Shows a MaterialDialog that asks which logs to open, listing the items of
 * R.array.logs_type_titles. Position 0 calls onClickLogs and position 1 calls onClickFriendsLogs;
 * other positions do nothing. The static show builds and displays the dialog through the private
 * constructor, and the remaining methods forward to it.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

public class LogsTypeDialog {

    public final MaterialDialog dialog;

    private LogsTypeDialog(Context context,
                         Listener listener) {

        dialog = new MaterialDialog.Builder(context)
                .title(R.string.dialog_logs_type)
                .items(R.array.logs_type_titles)
                .itemsColorRes(R.color.black)
                .itemsCallback((dialog, view, which, text) -> {
                    // The cases follow the order of logs_type_titles; if that array is reordered,
                    // the wrong callback fires.
                    switch (which) {
                        case 0:
                            if (listener != null)
                                listener.onClickLogs();

                            break;
                        case 1:
                            if (listener != null)
                                listener.onClickFriendsLogs();

                            break;
                    }
                })
                .show();
    }

    public static LogsTypeDialog show(Context context,
                                    Listener listener) {

        return new LogsTypeDialog(context,
                listener);
    }

    public void dismiss() {
        if(dialog != null)
            dialog.dismiss();
    }

    public void show() {
        if(dialog != null)
            dialog.show();
    }

    public void hide() {
        if(dialog != null)
            dialog.hide();
    }

    public interface Listener {

        void onClickLogs();

        void onClickFriendsLogs();
    }

    /**
     * Release only dismisses the wrapped dialog.
     */
    public void release() {
        dismiss();
    }
}
