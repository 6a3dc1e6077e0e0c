// Stand-in for androidx.media3's Format (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package androidx.media3.common;

public class Format {
}
