// Stand-in for androidx.media3's MediaChunkIterator (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package chunk;

public interface ChunkIterator {
    long getChunkStartTimeUs();
    long getChunkEndTimeUs();
    boolean next();
}
