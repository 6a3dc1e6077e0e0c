// Stand-in for the Yandex Mobile Ads SDK banner view (an ad service, not served): an empty view that
// keeps its size and request; no ad is loaded or shown.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private AdRequest adRequest;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public BannerAdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
