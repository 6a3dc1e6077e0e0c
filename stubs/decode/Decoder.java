// Stand-in for Glide's VideoDecoder.MediaMetadataRetrieverInitializer (package-private in Glide) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package decode;

public interface Decoder {
    void setDataSource(android.media.MediaMetadataRetriever retriever, Object source);
}
