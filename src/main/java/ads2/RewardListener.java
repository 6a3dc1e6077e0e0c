/*
 * Forwards the SDK's earned-reward event to a scar rewarded handler. The handler comes from a
 * RewardedAdHandler when kind is 0 and from a ScarRewardedLoader otherwise.
 */
package ads2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads.scar.ScarRewardedLoader;

public final class RewardListener implements OnUserEarnedRewardListener {
    public final Object owner;
    // 0: owner is a RewardedAdHandler, otherwise: a ScarRewardedLoader
    public final int kind;

    public RewardListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * The RewardItem is not passed on, so the handler learns only that a reward was earned, not
     * its type or amount.
     */
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (kind != 0) {
            final ScarRewardedLoader loader = (ScarRewardedLoader) owner;

            final ScarRewardedAdHandler adHandler = loader.handler;

            adHandler.onUserEarnedReward();
        } else {
            final RewardedAdHandler handler = (RewardedAdHandler) owner;

            final ScarRewardedAdHandler scarHandler = handler.handler;

            scarHandler.onUserEarnedReward();
        }
    }
}
