// Stand-in for a media3 seeker interface (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package seek;

public interface Seeker {
    void startSeek(long position);
    long getSampleTimestampUs(media.Sample input);
    media.SeekMap createSeekMap();
}
