// Stand-in for an AppMetrica analytics SDK class (the SDK is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package io.appmetrica.analytics.impl;

public class u2_2 {
    /** Reads no usage stats. */
    public static Object c(c2 target, android.app.usage.UsageStatsManager manager) {
        return null;
    }
}
