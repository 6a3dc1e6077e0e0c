// Stand-in for androidx.media3's LoadErrorHandlingPolicy.FallbackSelection (not served), which app.util3.SdkHelper
// makes; nothing reads it. Does nothing real: no media, no ads, no tracking.
package loading;

public class FallbackSelection {
    public FallbackSelection(int type, long exclusionDurationMs) {
    }
}
