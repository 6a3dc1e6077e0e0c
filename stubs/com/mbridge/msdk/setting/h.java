// Stand-in for a Mintegral/MBridge ad SDK internal class (the SDK is not served), with only the members
// that com.mbridge.msdk.activity.a_2 calls. No ads, no tracking.
package com.mbridge.msdk.setting;

/** The SDK's settings store: holds no settings. */
public class h {
    public g_2 d(String appId) {
        return new g_2();
    }
}
