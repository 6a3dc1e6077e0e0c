/*
 * Runs one of five static TJUser methods with the stored listener, chosen by kind, on whatever
 * thread executes the runnable.
 */
package tapjoy.runnables;

import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;

public final class TapjoyUserRunnable implements Runnable {
    public final int kind;
    public final TJSetUserIDListener listener;

    public TapjoyUserRunnable(TJSetUserIDListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The mapping is not alphabetical: 2 calls d, 3 calls e, and every value other than 0 to 3
        // calls c.
        switch (this.kind) {
            case 0:
                TJUser.a(this.listener);
                return;
            case 1:
                TJUser.b(this.listener);
                return;
            case 2:
                TJUser.d(this.listener);
                return;
            case 3:
                TJUser.e(this.listener);
                return;
            default:
                TJUser.c(this.listener);
                return;
        }
    }
}
