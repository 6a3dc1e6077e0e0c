// Stand-in for androidx.media3's FormatHolder (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package core;

public class FormatHolder {
}
