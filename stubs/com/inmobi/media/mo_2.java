// Stand-in for mo_2 of InMobi ads SDK (vendor-obfuscated internal), which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.inmobi.media;

import android.view.View;

public class mo_2 {
    /** Click handler the app's ClickDispatcher calls: does nothing here (no ad is shown or tracked). */
    public static void a(no_2 target, View view) {
    }
}
