// Stand-in for a media3 playback-session listener interface, under the renamed name svg.SvgTranscoder implements (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package app.dispatch;

public interface Dispatcher {
    void onSessionClosed(menu.Session session, boolean allSessionsClosed);
}
