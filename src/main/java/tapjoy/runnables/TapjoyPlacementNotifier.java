/*
 * Declares a static notifyPlacement whose empty body leaves the listener and placement untouched.
 */
package tapjoy.runnables;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

public abstract class TapjoyPlacementNotifier {
    public static void notifyPlacement(TJPlacementListener listener, TJPlacement placement) {
    }
}
