// Stand-in for androidx.media3's extractor input (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package media;

public class Sample {
}
