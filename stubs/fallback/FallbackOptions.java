// Stand-in for androidx.media3's LoadErrorHandlingPolicy.FallbackOptions (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package fallback;

public class FallbackOptions {
    public final int locationCount;
    public final int excludedLocationCount;
    public final int trackCount;
    public final int excludedTrackCount;
    public FallbackOptions(int locationCount, int excludedLocationCount, int trackCount, int excludedTrackCount) {
        this.locationCount = locationCount;
        this.excludedLocationCount = excludedLocationCount;
        this.trackCount = trackCount;
        this.excludedTrackCount = excludedTrackCount;
    }
}
