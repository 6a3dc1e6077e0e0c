// Stand-in for Glide's ResourceEncoder, under renamed method names (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package handler;

public interface Handler {
    boolean writeData(Object data, java.io.File file, com.bumptech.glide.load.Options options);
    int getEncodeStrategy(com.bumptech.glide.load.Options options);
}
