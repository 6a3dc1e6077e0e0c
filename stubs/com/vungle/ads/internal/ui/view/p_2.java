// Stand-in for p_2 of Vungle/Liftoff ads SDK (vendor-obfuscated internal), which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.vungle.ads.internal.ui.view;

import android.view.View;

public class p_2 {
    /** Click handler the app's ClickDispatcher calls: does nothing here (no ad is shown or tracked). */
    public static void a(p_2 target, View view) {
    }
}
