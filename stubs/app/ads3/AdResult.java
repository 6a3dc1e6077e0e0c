// Stand-in for an ad SDK's load result (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package app.ads3;

public class AdResult {
}
