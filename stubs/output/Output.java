// Stand-in for a library-internal result object of unknown origin (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package output;

public class Output {
}
