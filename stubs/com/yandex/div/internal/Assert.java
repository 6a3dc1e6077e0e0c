// Stand-in for DivKit's com.yandex.div.internal.Assert (bundled with Yandex Mobile Ads, not served), with
// only the member installations.Helpers calls. As in the SDK's release setup, assertions are off.
package com.yandex.div.internal;

public class Assert {
    /** A failed assertion: ignored, as with assertions disabled. */
    public static void fail(String message) {
    }
}
