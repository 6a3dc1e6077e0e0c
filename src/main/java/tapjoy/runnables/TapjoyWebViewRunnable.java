/*
 * Defers a call that carries two booleans. Kind 0 hands a WebView and both flags to a
 * TJAdUnitJSBridge. Other kinds clear an AtomicBoolean and then pass the flags on using the d
 * field of a q_2 target: kind 1 through the static hy.c_2.b, and every other kind through the
 * instance method S.
 */
package tapjoy.runnables;

import android.webkit.WebView;

import com.tapjoy.TJAdUnitJSBridge;

import java.util.concurrent.atomic.AtomicBoolean;

import lx.q_2;

public final class TapjoyWebViewRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final boolean flag;
    public final boolean secondFlag;

    public TapjoyWebViewRunnable(Object target, Object extra, boolean flag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
        this.secondFlag = secondFlag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TJAdUnitJSBridge bridge = (TJAdUnitJSBridge) this.target;
                WebView webView = (WebView) this.extra;
                boolean flag = this.flag;
                boolean secondFlag = this.secondFlag;
                bridge.a(webView, flag, secondFlag);
                return;
            case 1: {
                q_2 owner = (q_2) this.target;
                AtomicBoolean atomicFlag = (AtomicBoolean) this.extra;
                // getClass() throws NullPointerException on a null owner before the AtomicBoolean
                // is touched.
                owner.getClass();
                // Clearing before the call means the flag is already false while the call runs and
                // stays false if the call throws.
                atomicFlag.set(false);
                hy.c_2.b((hy.c_2) owner.d, this.flag, this.secondFlag);
                return;
            }
            default: {
                q_2 owner = (q_2) this.target;
                AtomicBoolean atomicFlag = (AtomicBoolean) this.extra;
                owner.getClass();
                atomicFlag.set(false);
                ((hy.c_2) owner.d).S(this.flag, this.secondFlag);
                return;
            }
        }
    }
}
