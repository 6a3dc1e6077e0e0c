// Stand-in for androidx.media3's SubtitleParser (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package subtitles;

public interface SubtitleParser {
}
