// Stand-in for an ad SDK's OneDT id holder (the SDK is not served), which app.util3.SdkHelper makes; nothing
// reads it. Does nothing real: no media, no ads, no tracking.
package onedt;

public class OneDtInfo {
    public OneDtInfo(String id, long refreshTime) {
    }
}
