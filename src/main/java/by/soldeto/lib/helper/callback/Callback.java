/*
 * Shows progress dialogs and long toasts, either through static helpers that take a Context or
 * through an instance that keeps one Context and tracks one spinner, with instance methods
 * returning this for chaining.
 */
package by.soldeto.lib.helper.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class Callback {

    Context ctx;

    ProgressDialog spinner = null;

    public Callback(Context context) {
        ctx = context;
    }

    public static ProgressDialog spinner(Context ctx, String message) {
        ProgressDialog spinner;
        spinner = new ProgressDialog(ctx);
        spinner.setMessage(message);
        // Not cancelable, so the dialog stays until code dismisses it.
        spinner.setCancelable(false);
        spinner.show();
        return spinner;
    }

    public static void stopSpinner(ProgressDialog spinner) {
        spinner.dismiss();
    }

    public static void toast(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }

    public static void toast(Context ctx, int message) {
        String text = ctx.getResources().getString(message);
        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
    }

    public static void toastLong(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }

    public Callback spinner(String message) {
        // Overwrites the tracked dialog, so stopSpinner afterwards dismisses only the most recent
        // one.
        spinner = spinner(ctx, message);
        return this;
    }

    public Callback stopSpinner() {
        // Clearing the field makes repeat calls, or a call with no spinner shown, a no-op.
        if (spinner != null) {
            spinner.dismiss();
            spinner = null;
        }
        return this;
    }

    public Callback toast(String message) {
        toast(ctx, message);
        return this;
    }

    public Callback toastLong(String message) {
        toastLong(ctx, message);
        return this;
    }
}
