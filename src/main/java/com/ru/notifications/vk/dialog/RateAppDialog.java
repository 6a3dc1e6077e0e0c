package com.ru.notifications.vk.dialog;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ru.notifications.vk.R;

/**
 * A MaterialDialog subclass that shows itself from its constructor. The static show builds it with
 * three buttons (now, later and "newer"), each of which dismisses the dialog and then calls the
 * matching Listener method if a listener is set. autoDismiss is off, so each button handler closes
 * the dialog itself, and outside taps do not close it.
 */
public class RateAppDialog extends MaterialDialog {

    protected RateAppDialog(Builder builder) {
        super(builder);

        // Calling show in the constructor means each RateAppDialog is visible as soon as it
        // exists.
        show();
    }

    public static RateAppDialog show(Activity context, Listener listener) {
        return new RateAppDialog(
                new MaterialDialog.Builder(context)
                        .autoDismiss(false)
                        .title(R.string.rate_app_title)
                        .content(R.string.rate_app_text)
                        .canceledOnTouchOutside(false)
                        .neutralText(R.string.later)
                        .positiveText(R.string.now)
                        .negativeText(R.string.newer)
                        .backgroundColor(ContextCompat.getColor(context, R.color.bg))
                        .onPositive((dialog, which) -> {
                            // The dialog is closed before the listener runs, because
                            // autoDismiss(false) leaves it open after a button press.
                            dialog.dismiss();

                            if (listener != null)
                                listener.onClickNow();
                        })
                        .onNeutral((dialog, which) -> {
                            dialog.dismiss();

                            if (listener != null)
                                listener.onClickLater();
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();

                            if (listener != null)
                                listener.onClickNewer();
                        })
        );
    }

    /**
     * Each method matches one button: positive, neutral and negative.
     */
    public interface Listener {

        void onClickNow();

        void onClickLater();

        void onClickNewer();

    }

}
