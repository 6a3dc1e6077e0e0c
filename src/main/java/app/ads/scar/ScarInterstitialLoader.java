/*
 * Connects an interstitial handler to the ScarFullscreenAd that uses it, and owns the load
 * listener that loadAd passes to InterstitialAd.load, plus a full-screen callback; both are
 * created with this object as their owner.
 */
package app.ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads2.FullScreenCallback;
import ads2.ScarAdHolder;
import ads2.ScarInterstitialListener;

public final class ScarInterstitialLoader extends ScarAdHolder {
   public final ScarInterstitialAdHandler handler;
   public final ScarInterstitialListener loadCallback = new ScarInterstitialListener(this, 1);
   public final ScarFullscreenAd parent;
   public final FullScreenCallback showCallback = new FullScreenCallback(this, 2);

   public ScarInterstitialLoader(ScarInterstitialAdHandler handler, ScarFullscreenAd parent) {
      this.handler = handler;
      this.parent = parent;
   }
}
