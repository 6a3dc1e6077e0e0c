/*
 * Runnable that passes one InMobi interstitial to an ironSource adapter helper, which is chosen by
 * kind when the task runs.
 */
package ads.inmobi;

import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.adapters.inmobi.rewardedvideo.InMobiRewardedVideoAdapter;

public final class InMobiAdapterTask implements Runnable {
    public final int kind;
    public final InMobiInterstitial interstitial;
    public InMobiAdapterTask(InMobiInterstitial interstitial, int kind) {
        this.kind = kind;
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        // Only kind 0 takes the interstitial adapter path. Every other value, for example 1 or -1,
        // runs the rewarded-video adapter call with the same object.
        switch (kind) {
            case 0:
                InMobiInterstitialAdapter.a(interstitial);
                return;
            default:
                InMobiRewardedVideoAdapter.a(interstitial);
                return;
        }
    }
}
