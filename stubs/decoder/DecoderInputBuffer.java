// Stand-in for androidx.media3's DecoderInputBuffer (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package decoder;

public class DecoderInputBuffer {
    public int flags;
}
