// Stand-in for an SVG library's render mode (AndroidSVG-like) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package vector;

public enum RenderMode {
    DEFAULT
}
