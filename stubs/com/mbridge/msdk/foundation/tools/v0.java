// Stand-in for a Mintegral/MBridge ad SDK internal class (the SDK is not served), with only the members
// that com.mbridge.msdk.activity.a_2 calls. No ads, no tracking.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class v0 {
    /** dp to px; without a context the value is returned as it is. */
    public static int a(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
