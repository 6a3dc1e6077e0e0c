// Stand-in for a media3 analytics listener interface (unidentified) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package media;

public interface DeviceMapper {
    void onVideoSizeChanged(video.SessionProvider size);
    boolean canUseFormat(menu.Session session);
}
