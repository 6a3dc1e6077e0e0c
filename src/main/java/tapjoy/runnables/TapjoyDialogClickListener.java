/*
 * Forwards a dialog button click to one of three static handlers chosen by kind, keeping no
 * reference of its own to any dialog or view.
 */
package tapjoy.runnables;

import android.content.DialogInterface;

import com.tapjoy.TJSplitWebView;

import yads.e90;

public final class TapjoyDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public TapjoyDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                TJSplitWebView.a(dialogInterface, which);
                return;
            case 1:
                e90.a(dialogInterface, which);
                return;
            default:
                e90.b(dialogInterface, which);
                return;
        }
    }
}
