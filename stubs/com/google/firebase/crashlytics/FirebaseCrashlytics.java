// Stand-in for Firebase Crashlytics (an outside crash-reporting service). The served SDK fails under Robolectric
// here: its sessions part binds a service that Robolectric connects with no binder, and the exception that follows
// reaches Crashlytics' own handler, which ends the JVM. It takes what it is handed and sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
