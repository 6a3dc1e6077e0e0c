// Stand-in for a myTarget ad SDK internal class (the SDK is not served): its logger, with only the
// members com.mbridge.msdk.activity.a_2 calls. Logs nothing, no tracking.
package com.my.target;

public class ei_2 {
    public static void a(String message) {
    }

    public static void b(String message) {
    }
}
