// Stand-in for androidx.media3's LoadErrorHandlingPolicy.FallbackSelection (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package loading;

public class FallbackSelection {
    public final int type;
    public final long exclusionDurationMs;
    public FallbackSelection(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
