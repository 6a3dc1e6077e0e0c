// Stand-in for a library-internal function object of unknown origin (svg.SvgTranscoder.toIterable) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package types;

public class Variance {
    public static final Variance INSTANCE = new Variance();
    /** Lists nothing. */
    public Object invoke(models.ClassRef value) {
        return java.util.Collections.emptyList();
    }
}
