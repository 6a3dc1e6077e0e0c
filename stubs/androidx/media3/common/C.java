// Stand-in for androidx.media3's C constants (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package androidx.media3.common;

public class C {
    public static final long TIME_UNSET = -9223372036854775807L;
}
