// Stand-in for a Mintegral/MBridge ad SDK internal class (the SDK is not served), with only the members
// that com.mbridge.msdk.activity.a_2 calls. No ads, no tracking.
package com.mbridge.msdk.video.bt.component;

public class a_2 {
    /** Reports an error to the SDK's web view: does nothing. */
    public void a(Object target, String message) {
    }
}
