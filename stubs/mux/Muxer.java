// Stand-in for an ad SDK / media3 load listener interface (unidentified) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package mux;

public interface Muxer {
    void onLoadCompleted(com.bumptech.glide.load.Key key, app.ads3.AdResult result);
    void onMetadata(int index, Object data);
}
