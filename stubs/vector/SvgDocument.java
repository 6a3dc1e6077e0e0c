// Stand-in for an SVG library's parsed document (AndroidSVG-like); it has no content, so transcoding it fails as an empty document (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package vector;

public class SvgDocument {
    public SvgRoot getRoot() {
        return null;
    }
    public Float width() {
        return null;
    }
    public Float height() {
        return null;
    }
    public android.graphics.RectF viewBox() {
        return new android.graphics.RectF();
    }
    public android.graphics.Picture toPicture(int width, int height) {
        return new android.graphics.Picture();
    }
}
