/*
 * Keeps the banner ad handler and result callback given at construction, alongside a load listener
 * that is created with this holder as its owner.
 */
package app.ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads2.AdListenerDelegate;
import ads2.ScarAdHolder;

public final class ScarBannerLoader extends ScarAdHolder {
   /**
    * Built during field initialization, so the listener already exists before the constructor
    * stores the handler and callback.
    */
   public final AdListenerDelegate loadCallback = new AdListenerDelegate(this, 1);
   public final ScarAdCallback scarAdCallback;
   public final ScarBannerAdHandler scarBannerAdHandler;

   public ScarBannerLoader(ScarBannerAdHandler scarBannerAdHandler, ScarAdCallback scarAdCallback) {
      this.scarBannerAdHandler = scarBannerAdHandler;
      this.scarAdCallback = scarAdCallback;
   }
}
