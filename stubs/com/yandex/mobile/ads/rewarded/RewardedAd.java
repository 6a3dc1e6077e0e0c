// Stand-in for the Yandex Mobile Ads SDK rewarded ad (an ad service, not served). show() displays nothing;
// the events (onRewarded and the rest) reach the app only when someone calls the listener it holds.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public class RewardedAd {
    private RewardedAdEventListener adEventListener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.adEventListener = listener;
    }

    public RewardedAdEventListener getAdEventListener() {
        return adEventListener;
    }

    public void show(Activity activity) {
    }
}
