// Stand-in for a library-internal object pool of unknown origin (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package util;

public class ObjectPool {
}
