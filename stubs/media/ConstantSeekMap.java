// Stand-in for androidx.media3's SeekMap.Unseekable (not served), which svg.SvgTranscoder makes; nothing reads it.
// Does nothing real: no media, no ads, no tracking.
package media;

public class ConstantSeekMap implements SeekMap {
    public ConstantSeekMap(long durationUs) {
    }
}
