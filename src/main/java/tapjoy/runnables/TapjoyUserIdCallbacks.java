/*
 * Declares notifyUserIdFailed, notifyUserIdSet and notifyUserIdReset as static methods with empty
 * bodies, so calls return without touching the listener.
 */
package tapjoy.runnables;

import com.tapjoy.TJSetUserIDListener;

public abstract class TapjoyUserIdCallbacks {
    public static void notifyUserIdFailed(TJSetUserIDListener listener, int errorCode, String errorMsg) {
    }

    public static void notifyUserIdSet(TJSetUserIDListener listener, String userId) {
    }

    public static void notifyUserIdReset(TJSetUserIDListener listener) {
    }
}
