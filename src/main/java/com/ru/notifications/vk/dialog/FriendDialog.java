/*
 * Wraps a MaterialDialog that shows a titled list of friend actions from
 * R.array.friend_dialog_titles. Position 0 calls onClickOpenInVk, position 1 calls
 * onClickAddToTargetsList, and any other position does nothing. The private constructor builds and
 * shows the dialog at once, so the static show is the entry point; the instance methods forward to
 * the stored dialog.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

public class FriendDialog {

    public final MaterialDialog dialog;

    private FriendDialog(Context context,
                         String title,
                         Listener listener) {

        dialog = new MaterialDialog.Builder(context)
                .title(title)
                .items(R.array.friend_dialog_titles)
                .itemsColorRes(R.color.black)
                .itemsCallback((dialog, view, which, text) -> {
                    // which is the tapped item's index in the string array, so the order of that
                    // array must match these cases.
                    switch (which) {
                        case 0:
                            // A null listener makes a tap only close the list without any action.
                            if (listener != null)
                                listener.onClickOpenInVk();

                            break;
                        case 1:
                            if (listener != null)
                                listener.onClickAddToTargetsList();

                            break;
                    }
                })
                .show();
    }

    public static FriendDialog show(Context context,
                                    String title,
                                    Listener listener) {

        return new FriendDialog(context,
                title,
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

        void onClickOpenInVk();

        void onClickAddToTargetsList();
    }

    /**
     * Release only dismisses the wrapped dialog.
     */
    public void release() {
        dismiss();
    }
}
