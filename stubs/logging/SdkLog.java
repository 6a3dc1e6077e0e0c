// Stand-in for an ad SDK's logger (the SDK is not served): logs nothing (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package logging;

public class SdkLog {
    public static void log(String format, Object... args) {
    }
}
