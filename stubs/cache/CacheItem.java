// Stand-in for a list item of unknown origin (matchCacheItems in svg.SvgTranscoder) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package cache;

public interface CacheItem {
}
