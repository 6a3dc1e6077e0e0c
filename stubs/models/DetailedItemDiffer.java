// Stand-in for a model comparator of unknown origin (matchCacheItems in svg.SvgTranscoder) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package models;

public interface DetailedItemDiffer {
    boolean isSameModel(Object oldModel, Object newModel);
}
