// Stand-in for androidx.media3's LoadErrorHandlingPolicy.LoadErrorInfo (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package app.dispatch;

public class ActionHistorySyncCoroutine {
    public final java.io.IOException exception;
    public final int errorCount;
    public ActionHistorySyncCoroutine(java.io.IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
