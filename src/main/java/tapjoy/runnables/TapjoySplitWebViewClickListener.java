/*
 * Forwards a click to one of five TJSplitWebView instance methods, a to e, chosen by kind, passing
 * along the clicked view.
 */
package tapjoy.runnables;

import android.view.View;

import com.tapjoy.TJSplitWebView;

public final class TapjoySplitWebViewClickListener implements View.OnClickListener {
    public final int kind;
    public final TJSplitWebView webView;

    public TapjoySplitWebViewClickListener(TJSplitWebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 3 map to a through d in order; any other value, negatives included, calls e.
        switch (this.kind) {
            case 0:
                this.webView.a(view);
                return;
            case 1:
                this.webView.b(view);
                return;
            case 2:
                this.webView.c(view);
                return;
            case 3:
                this.webView.d(view);
                return;
            default:
                this.webView.e(view);
                return;
        }
    }
}
