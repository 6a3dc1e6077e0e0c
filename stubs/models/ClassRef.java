// Stand-in for a library-internal class reference of unknown origin (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package models;

public class ClassRef {
}
