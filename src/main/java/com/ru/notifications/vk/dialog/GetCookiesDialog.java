/*
 * Shows a MaterialDialog titled with the balance-update string and listing the items of
 * R.array.get_cookies_titles. Picking position 0 calls onClickFree and position 1 calls
 * onClickBuy; other positions do nothing. It is built and shown in the private constructor, which
 * the static show calls, and autoDismiss closes it after a pick.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

public class GetCookiesDialog {

    public final MaterialDialog dialog;

    private GetCookiesDialog(Context context, Listener listener) {
        dialog = new MaterialDialog.Builder(context)
                .title(R.string.dialog_update_balance)
                .items(R.array.get_cookies_titles)
                .itemsColorRes(R.color.black)
                .autoDismiss(true)
                .itemsCallback((dialog, view, which, text) -> {
                    // which is the tapped item's index, so the order of get_cookies_titles must
                    // match these two cases.
                    switch (which) {
                        case 0:
                            if (listener != null) {
                                listener.onClickFree();
                            }
                            break;
                        case 1:
                            if (listener != null) {
                                listener.onClickBuy();
                            }
                            break;
                    }
                })
                .show();
    }

    public static GetCookiesDialog show(Context context, Listener listener) {
        return new GetCookiesDialog(context, listener);
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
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

    public interface Listener {

        void onClickFree();

        void onClickBuy();

    }

    /**
     * Release only dismisses the wrapped dialog.
     */
    public void release() {
        dismiss();
    }
}
