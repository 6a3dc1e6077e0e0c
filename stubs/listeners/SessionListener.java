// Stand-in for a library-internal interface of unknown origin that svg.SvgTranscoder implements (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package listeners;

public interface SessionListener {
    void release();
}
