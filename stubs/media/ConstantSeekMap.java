// Stand-in for androidx.media3's SeekMap.Unseekable (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package media;

public class ConstantSeekMap implements SeekMap {
    public final long durationUs;
    public ConstantSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
