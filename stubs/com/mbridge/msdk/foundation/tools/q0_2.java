// Stand-in for a Mintegral/MBridge ad SDK internal class (the SDK is not served), with only the members
// that com.mbridge.msdk.activity.a_2 calls. No ads, no tracking.
package com.mbridge.msdk.foundation.tools;

/** The SDK's logger: logs nothing. */
public class q0_2 {
    public static void a(String tag, String message) {
    }

    public static void b(String tag, String message) {
    }
}
