/*
 * Connects a rewarded handler to its ScarFullscreenAd and owns three listeners created with this
 * object as owner. loadCallback goes to RewardedAd.load in loadAd, showCallback goes to
 * RewardedAd.show in show, and rewardCallback is a full-screen callback.
 */
package app.ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads2.FullScreenCallback;
import ads2.RewardListener;
import ads2.RewardedLoadCallback;
import ads2.ScarAdHolder;

public final class ScarRewardedLoader extends ScarAdHolder {
   public final ScarRewardedAdHandler handler;
   public final RewardedLoadCallback loadCallback;
   public final ScarFullscreenAd parent;
   public final FullScreenCallback rewardCallback;
   public final RewardListener showCallback;

   public ScarRewardedLoader(ScarRewardedAdHandler handler, ScarFullscreenAd parent) {
      this.loadCallback = new RewardedLoadCallback(this, 1);
      this.showCallback = new RewardListener(this, 1);
      this.rewardCallback = new FullScreenCallback(this, 3);
      this.handler = handler;
      this.parent = parent;
   }
}
