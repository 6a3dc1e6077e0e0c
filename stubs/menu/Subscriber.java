// Stand-in for a library-internal interface of unknown origin that svg.SvgTranscoder implements (pool factory, cache key updater, iterable view) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package menu;

public interface Subscriber {
    Object createBuffer();
    void updateDigest(byte[] bytes, Object value, java.security.MessageDigest digest);
    Iterable<?> toIterable(Object value);
}
