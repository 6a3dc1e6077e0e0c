// Stand-in for a Tapjoy ad SDK class (the SDK is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package com.tapjoy;

public class TapjoyConnectCore {
    public void a(String result) {
    }
}
