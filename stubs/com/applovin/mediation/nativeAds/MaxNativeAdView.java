// Stand-in for MaxNativeAdView of AppLovin MAX mediation SDK, which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    /** Click handler the app's ClickDispatcher calls: does nothing here (no ad is shown or tracked). */
    public static void b(MaxNativeAd target, View view) {
    }
}
