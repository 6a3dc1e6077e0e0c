/*
 * Holds a scar rewarded handler and its loader, and builds three callbacks that point back here.
 * The full-screen one takes kind 1, which is FullScreenCallback's RewardedAdHandler branch.
 */
package ads2;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class RewardedAdHandler extends ScarAdHolder {
    public final ScarRewardedAdHandler handler;
    public final FullScreenAdLoader adapter;
    public final RewardedLoadCallback loadCallback;
    public final RewardListener rewardListener;
    public final FullScreenCallback fullScreenCallback;

    public RewardedAdHandler(ScarRewardedAdHandler handler, FullScreenAdLoader adapter) {
        this.handler = handler;
        this.adapter = adapter;
        this.loadCallback = new RewardedLoadCallback(this, 0);
        this.rewardListener = new RewardListener(this, 0);
        this.fullScreenCallback = new FullScreenCallback(this, 1);
    }
}
