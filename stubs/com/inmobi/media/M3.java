// Stand-in for M3 of InMobi ads SDK (vendor-obfuscated internal), which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.inmobi.media;

import android.view.View;

public class M3 {
    /** Click handler the app's ClickDispatcher calls: does nothing here (no ad is shown or tracked). */
    public static void a(M3 target, View view) {
    }
}
