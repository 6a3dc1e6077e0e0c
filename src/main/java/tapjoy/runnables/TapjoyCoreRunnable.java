/*
 * Runs one of three TapjoyConnectCore methods on whatever thread executes it: kind 0 calls d, kind
 * 1 calls c, and any other value calls b.
 */
package tapjoy.runnables;

import com.tapjoy.TapjoyConnectCore;

public final class TapjoyCoreRunnable implements Runnable {
    public final int kind;
    public final TapjoyConnectCore core;

    /**
     * A null core only fails when run() dereferences it, not here.
     */
    public TapjoyCoreRunnable(TapjoyConnectCore core, int kind) {
        this.kind = kind;
        this.core = core;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.core.d();
                return;
            case 1:
                this.core.c();
                return;
            default:
                this.core.b();
                return;
        }
    }
}
