/*
 * Loads and shows one full-screen ad: an interstitial when kind2 is 0, a rewarded ad otherwise.
 * loadAd passes the request and the config's ad unit id to the SDK, together with the load
 * callback held by the ScarAdHolder in callback. show uses the ad that a load callback stored in
 * ad, so show must follow a completed load.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;

import pq.ScarAdMetadata;
import pq.ScarAdWrapper;
import sq.AdRequestFactory;

public final class FullScreenAdLoader extends AdLoaderBase implements ScarAdWrapper {
    // 0: interstitial ad, otherwise: rewarded ad
    public final int kind2;

    public FullScreenAdLoader(Context context, ScarAdMetadata adConfig, AdRequestFactory adFactory, c_2 scarAdapter, int kind) {
        // Always passes 0 to the base, so load always builds its request through the
        // AdRequestFactory.
        super(context, adConfig, adFactory, scarAdapter, 0);
        this.kind2 = kind;
    }

    public final void loadAd(AdRequest request) {
        switch (kind2) {
            case 0:
                final String string = this.adConfig.adUnitId;

                // callback must be an InterstitialAdHandler when kind2 is 0 and a
                // RewardedAdHandler otherwise, or the cast fails.
                final ScarInterstitialListener listener = ((InterstitialAdHandler) (ScarAdHolder) callback).fullScreenCallback;

                InterstitialAd.load(context, string, request, listener);
                break;
            default:
                final String string2 = adConfig.adUnitId;

                final RewardedLoadCallback listener2 = ((RewardedAdHandler) (ScarAdHolder) callback).loadCallback;

                RewardedAd.load(context, string2, request, listener2);
                break;
        }
    }

    public final void show(Activity fragmentActivity) {
        switch (kind2) {
            case 0:
                final InterstitialAd interstitialAd = (InterstitialAd) ad;

                if (interstitialAd != null) {
                    interstitialAd.show(fragmentActivity);
                } else {
                    // Showing before an ad is stored does not throw; an error built from adConfig
                    // goes to the scar adapter's handleError instead.
                    final a_2 error = a_2.a(adConfig);

                    scarAdapter.handleError(error);
                }
                break;
            default:
                final RewardedAd rewardedAd = (RewardedAd) ad;

                if (rewardedAd != null) {
                    // The rewarded show also passes the holder's RewardListener, which forwards
                    // earned rewards to its handler.
                    final OnUserEarnedRewardListener listener = ((RewardedAdHandler) (ScarAdHolder) callback).rewardListener;

                    rewardedAd.show(fragmentActivity, listener);
                } else {
                    final a_2 error2 = a_2.a(adConfig);

                    scarAdapter.handleError(error2);
                }
                break;
        }
    }
}
