// Stand-in for the Firebase Analytics connector registrar (not served) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package com.google.firebase.analytics.connector.internal;

public class AnalyticsConnectorRegistrar {
    /** There is no analytics connector: no component is made. */
    public static Object _lambda$getComponents$0(com.google.firebase.components.ComponentContainer container) {
        return null;
    }
}
