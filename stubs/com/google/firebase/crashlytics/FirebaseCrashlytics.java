// Stand-in for Firebase Crashlytics (an outside crash-reporting service that cannot start under Robolectric:
// it needs a Firebase project and a build id). It keeps what it is handed in this process and sends nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
