// Stand-in for a media3 renderer-side interface (unidentified) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package render;

public interface Renderer {
    void flush();
    void onStreamEnd();
    void reset();
}
