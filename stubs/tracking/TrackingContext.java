// Stand-in for Firebase Crashlytics' analytics event logger (the Firebase Analytics connector is not served) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package tracking;

public interface TrackingContext {
    void logEvent(android.os.Bundle bundle);
}
