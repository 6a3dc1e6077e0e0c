// Stand-in for androidx.media3's SubtitleParser.Factory (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package subtitles;

public interface TimeSource {
    int getCueReplacementBehavior(androidx.media3.common.Format format);
    SubtitleParser createParser(androidx.media3.common.Format format);
    boolean supportsFormat(androidx.media3.common.Format format);
}
