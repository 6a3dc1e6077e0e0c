// Stand-in for an AppMetrica analytics SDK class (the SDK is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package io.appmetrica.analytics.location.impl;

public class u_2 {
    /** Reads no location. */
    public static Object a(u_2 target, android.location.LocationManager manager) {
        return null;
    }
}
