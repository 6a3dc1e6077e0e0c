// Stand-in for a library-internal builder interface of unknown origin that svg.SvgTranscoder implements (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package tracking;

public interface Tracker {
    output.Output build();
}
