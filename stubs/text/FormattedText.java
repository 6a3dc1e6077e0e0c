// Stand-in for an SDK's formatted text type (unidentified) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package text;

public class FormattedText {
}
