/*
 * A dialog dismiss listener that passes the held xb_2 content and the dismissed dialog to ih0.a
 * when kind is 0, and to wb_2.a for any other kind.
 */
package app.background;

import android.content.DialogInterface;

import yads.ih0;
import yads.wb_2;
import yads.xb_2;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final xb_2 content;

    public DismissListener(xb_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                ih0.a(this.content, dialog);
                break;
            default:
                wb_2.a(this.content, dialog);
        }

    }
}
