// Stand-in for a Mintegral/MBridge ad SDK internal class (the SDK is not served), with only the members
// that com.mbridge.msdk.activity.a_2 calls. No ads, no tracking.
package com.mbridge.msdk.setting;

/** One set of SDK settings: empty. */
public class g_2 {
}
