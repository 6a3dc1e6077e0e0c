// Stand-in for BannerImp of Maticoo ads SDK banner, which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.maticoo.sdk.core.imp.banner;

import android.view.View;

public class BannerImp {
    /** Click handler the app's ClickDispatcher calls: does nothing here (no ad is shown or tracked). */
    public static void d(BannerImp target, View view) {
    }
}
