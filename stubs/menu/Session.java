// Stand-in for a media3 playback session (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package menu;

public class Session {
}
