// Stand-in for a Tapjoy ad SDK class (the SDK is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package com.tapjoy.internal;

import com.tapjoy.TJPlacementRequestListener;

public class g1_2 {
    public static void a(TJPlacementRequestListener listener, int result) {
    }
}
