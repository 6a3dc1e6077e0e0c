// Stand-in for the Yandex Mobile Ads SDK banner size (an ad service, not served): nothing reads a size here.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private BannerAdSize() {
    }

    public static BannerAdSize inline(Context context, int width, int maxHeight) {
        return new BannerAdSize();
    }
}
