// Stand-in for a Glide-internal cache lookup interface of svg.SvgTranscoder (unidentified) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package app.fileio;

public interface DataFetcher {
    java.io.File getCacheFile(com.bumptech.glide.load.Key key);
}
