/*
 * Loads and then shows a single full-screen ad, either an interstitial or a rewarded ad depending
 * on adKind. loadAd passes the request to that library's static load method, along with the unit
 * id from adConfig and the load listener held by the callback object. show then displays whatever
 * the ad field holds, or hands an error built from adConfig to scarAdapter when it is still null.
 * The callback object's concrete type has to match adKind, because both methods cast it without
 * checking.
 */
package app.ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;

import ads2.AdLoaderBase;
import ads2.RewardedLoadCallback;
import ads2.ScarInterstitialListener;
import scarapi.ScarAdMetadata;
import scarapi.ScarAdWrapper;
import scarinfo.ScarAdInfo;

public final class ScarFullscreenAd extends AdLoaderBase implements ScarAdWrapper {

   // 0 selects the interstitial ad, any other value the rewarded ad
   public final int adKind;

   public ScarFullscreenAd(Context context, ScarAdMetadata metadata, ScarAdInfo adInfo, c_2 errorHandler, int adKind) {
      super(context, metadata, adInfo, errorHandler, 1);
      this.adKind = adKind;
   }

   @Override
   public final void show(Activity activity) {
      switch(this.adKind) {
      case 0:
         if (this.ad != null) {
            ((InterstitialAd)this.ad).show(activity);
            return;
         }

         // Show was called with no ad present, so the adapter gets an error and nothing is
         // displayed.
         a_2 interstitialError = a_2.a(this.adConfig);
         this.scarAdapter.handleError(interstitialError);
         return;
      default:
         if (this.ad != null) {
            ((RewardedAd)this.ad).show(activity, ((ScarRewardedLoader)this.callback).showCallback);
            return;
         }

         a_2 rewardedError = a_2.a(this.adConfig);
         this.scarAdapter.handleError(rewardedError);
      }
   }

   @Override
   public final void loadAd(AdRequest request) {
      switch(this.adKind) {
      case 0:
         String interstitialUnitId = this.adConfig.adUnitId;
         // When adKind is 0, callback must be a ScarInterstitialLoader, otherwise this cast throws
         // before any load starts.
         ScarInterstitialListener interstitialCallback = ((ScarInterstitialLoader)this.callback).loadCallback;
         InterstitialAd.load(this.context, interstitialUnitId, request, interstitialCallback);
         return;
      default:
         String rewardedUnitId = this.adConfig.adUnitId;
         RewardedLoadCallback rewardedCallback = ((ScarRewardedLoader)this.callback).loadCallback;
         RewardedAd.load(this.context, rewardedUnitId, request, rewardedCallback);
      }
   }
}
