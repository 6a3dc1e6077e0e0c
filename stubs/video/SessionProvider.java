// Stand-in for androidx.media3's VideoSize (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package video;

public class SessionProvider {
}
