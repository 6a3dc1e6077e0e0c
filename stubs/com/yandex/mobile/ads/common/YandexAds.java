// Stand-in for the Yandex Mobile Ads SDK entry point (an ad service, not served): it initializes nothing
// and reports initialization at once, so no ad is ever loaded.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class YandexAds {
    public interface InitializationListener {
        void onInitializationCompleted();
    }

    private YandexAds() {}

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
