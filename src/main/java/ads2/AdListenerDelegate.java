/*
 * Bridges the mobile ads SDK's banner AdListener events to an IBannerTarget. Each of the six
 * callbacks runs the AdListener base method first. It then uses kind to pick the owner's type,
 * reads that owner's target (handler on a BannerLoader, bannerHandler on a ScarBannerLoader) and
 * forwards the event. A failed load also detaches the banner's AdView from its container before
 * the target hears of it.
 */
package ads2;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.scar.BannerViewHolder;
import app.ads.scar.ScarBannerLoader;

public final class AdListenerDelegate extends AdListener {
    // 0: owner is a BannerLoader, otherwise: a ScarBannerLoader
    public final int kind;
    /**
     * Cast on every callback to the type that kind names, so a mismatched pair fails with
     * ClassCastException at the first event, not at construction.
     */
    public final Object owner;

    /**
     * Stores both values without checks; the target is read from the owner on each event rather
     * than captured here.
     */
    public AdListenerDelegate(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onAdClicked() {
        switch (kind) {
            case 0:
                super.onAdClicked();

                final BannerLoader loader = (BannerLoader) owner;

                final IBannerTarget target = loader.handler;

                target.onAdClicked();
                break;
            default:
                super.onAdClicked();

                final ScarBannerLoader loader2 = (ScarBannerLoader) owner;

                final IBannerTarget target2 = loader2.bannerHandler;

                target2.onAdClicked();
                break;
        }
    }

    public final void onAdClosed() {
        switch (kind) {
            case 0:
                super.onAdClosed();

                final BannerLoader loader = (BannerLoader) owner;

                final IBannerTarget target = loader.handler;

                target.onAdClosed();
                break;
            default:
                super.onAdClosed();

                final ScarBannerLoader loader2 = (ScarBannerLoader) owner;

                final IBannerTarget target2 = loader2.bannerHandler;

                target2.onAdClosed();
                break;
        }
    }

    /**
     * Both branches take the same three steps on their own owner type: remove the failed AdView,
     * read the error's code and message, then report them as two plain values, so the target never
     * sees the LoadAdError object.
     */
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0:
                super.onAdFailedToLoad(error);

                final BannerLoader loader = (BannerLoader) owner;

                final TrackingContext context = loader.trackingContext;

                final ViewGroup container = context.container;

                // The view is removed only when both the container and the AdView are set; if
                // either is null, nothing is removed and the failure is still reported.
                if (container != null) {
                    final AdView adView = context.adView;

                    if (adView != null) {
                        container.removeView(adView);
                    }
                }

                final int code = error.getCode();

                // getMessage is used here, whereas FullScreenCallback and RewardedLoadCallback
                // report the error's toString text.
                final String message = error.getMessage();

                final IBannerTarget target = loader.handler;

                target.onAdFailedToLoad(code, message);
                break;
            default:
                super.onAdFailedToLoad(error);

                final ScarBannerLoader loader2 = (ScarBannerLoader) owner;

                // The ScarBannerLoader keeps its container and AdView in a BannerViewHolder named
                // adCallback, the counterpart of BannerLoader's TrackingContext.
                final BannerViewHolder context2 = loader2.adCallback;

                final ViewGroup container2 = context2.container;

                if (container2 != null) {
                    final AdView adView2 = context2.adView;

                    if (adView2 != null) {
                        container2.removeView(adView2);
                    }
                }

                final int code2 = error.getCode();

                final String message2 = error.getMessage();

                final IBannerTarget target2 = loader2.bannerHandler;

                target2.onAdFailedToLoad(code2, message2);
                break;
        }
    }

    public final void onAdImpression() {
        switch (kind) {
            case 0:
                super.onAdImpression();

                final BannerLoader loader = (BannerLoader) owner;

                final IBannerTarget target = loader.handler;

                target.onAdImpression();
                break;
            default:
                super.onAdImpression();

                final ScarBannerLoader loader2 = (ScarBannerLoader) owner;

                final IBannerTarget target2 = loader2.bannerHandler;

                target2.onAdImpression();
                break;
        }
    }

    /**
     * Load success carries no ad object at this level; the target is only told that the banner
     * loaded.
     */
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                super.onAdLoaded();

                final BannerLoader loader = (BannerLoader) owner;

                final IBannerTarget target = loader.handler;

                target.onAdLoaded();
                break;
            default:
                super.onAdLoaded();

                final ScarBannerLoader loader2 = (ScarBannerLoader) owner;

                final IBannerTarget target2 = loader2.bannerHandler;

                target2.onAdLoaded();
                break;
        }
    }

    public final void onAdOpened() {
        switch (kind) {
            case 0:
                super.onAdOpened();

                final BannerLoader loader = (BannerLoader) owner;

                final IBannerTarget target = loader.handler;

                target.onAdOpened();
                break;
            default:
                super.onAdOpened();

                final ScarBannerLoader loader2 = (ScarBannerLoader) owner;

                final IBannerTarget target2 = loader2.bannerHandler;

                target2.onAdOpened();
                break;
        }
    }
}
