// Stand-in for an ad SDK's OneDT id holder (the SDK is not served) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package onedt;

public class OneDtInfo {
    public final String id;
    public final long refreshTime;
    public OneDtInfo(String id, long refreshTime) {
        this.id = id;
        this.refreshTime = refreshTime;
    }
}
