// Stand-in for the Yandex Mobile Ads SDK rewarded ad loader (an ad service, not served). It loads no ad: for
// a request with an ad unit id it hands the listener, on the main thread, a RewardedAd that shows nothing;
// a request without one fails as the SDK does.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public RewardedAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadListener listener) {
        cancelLoading();
        final String adUnitId = request.getAdUnitId();
        pending = () -> {
            pending = null;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError());
            } else {
                listener.onAdLoaded(new RewardedAd());
            }
        };
        handler.post(pending);
    }

    public void cancelLoading() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
