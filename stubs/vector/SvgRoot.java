// Stand-in for an SVG library's root element (AndroidSVG-like) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package vector;

public class SvgRoot {
    public RenderMode renderMode = RenderMode.DEFAULT;
}
