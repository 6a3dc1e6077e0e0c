// Stand-in for a Mintegral/MBridge ad SDK internal class (the SDK is not served), with only the members
// that com.mbridge.msdk.activity.a_2 calls. No ads, no tracking.
package com.mbridge.msdk.foundation.same.image;

import android.content.Context;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a(Context context) {
        return INSTANCE;
    }
}
