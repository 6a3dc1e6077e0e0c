// Stand-in for an ad SDK's configuration (the SDK is not served) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package settings;

public class SdkConfig {
    public static String name;
}
