/*
 * Receives the SDK's rewarded-ad load result and passes it to a scar rewarded handler. The handler
 * is reached through a RewardedAdHandler when kind is 0 and through a ScarRewardedLoader
 * otherwise. On success it also sets up the loaded ad for showing and stores it where show looks
 * for it.
 */
package ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads.scar.ScarRewardedLoader;
import pq.ScarAdListener;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Object owner;
    // 0: owner is a RewardedAdHandler, otherwise: a ScarRewardedLoader
    public final int kind;

    public RewardedLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Failure forwards the error's code and toString text; nothing is stored, so the loader's ad
     * keeps whatever value it had.
     */
    public final void onAdFailedToLoad(LoadAdError error) {
        if (kind != 0) {
            super.onAdFailedToLoad(error);

            final ScarRewardedLoader loader = (ScarRewardedLoader) owner;

            final ScarRewardedAdHandler adHandler = loader.handler;

            final int code = error.getCode();

            final String string = error.toString();

            adHandler.onAdFailedToLoad(code, string);
        } else {
            super.onAdFailedToLoad(error);

            final RewardedAdHandler handler = (RewardedAdHandler) owner;

            final ScarRewardedAdHandler scarHandler = handler.handler;

            final int code2 = error.getCode();

            final String string2 = error.toString();

            scarHandler.onAdFailedToLoad(code2, string2);
        }
    }

    public final void onAdLoaded(RewardedAd rewardedAd) {
        if (kind != 0) {
            final RewardedAd ad = rewardedAd;

            super.onAdLoaded(ad);

            final ScarRewardedLoader loader = (ScarRewardedLoader) owner;

            final ScarRewardedAdHandler adHandler = loader.handler;

            // The steps run in a fixed order: notify the handler, attach the full-screen callback,
            // store the ad, then call the optional listener. Because the ad is stored first, a
            // listener that shows it at once finds it.
            adHandler.onAdLoaded();

            final FullScreenCallback callback = loader.rewardCallback;

            // Attaching the callback before the ad can be shown lets its open, close and failure
            // events reach the handler.
            ad.setFullScreenContentCallback(callback);

            loader.parent.ad = ad;

            final ScarAdListener listener = loader.listener;

            if (listener != null) {
                listener.onAdLoaded();
            }
        } else {
            final RewardedAd ad = rewardedAd;

            super.onAdLoaded(ad);

            final RewardedAdHandler handler = (RewardedAdHandler) owner;

            final ScarRewardedAdHandler scarHandler = handler.handler;

            scarHandler.onAdLoaded();

            final FullScreenCallback callback2 = handler.fullScreenCallback;

            ad.setFullScreenContentCallback(callback2);

            final FullScreenAdLoader loader3 = handler.adapter;

            // FullScreenAdLoader.show reads this field; until it is set, show reports an error
            // instead of showing.
            loader3.ad = ad;

            final ScarAdListener listener2 = handler.listener;

            // The listener is the ScarAdHolder's, set only when load received one; with none, the
            // load ends without further notice.
            if (listener2 != null) {
                listener2.onAdLoaded();
            }
        }
    }
}
