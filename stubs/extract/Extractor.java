// Stand-in for a media3 clock interface (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package extract;

public interface Extractor {
    long getElapsedRealtime();
}
