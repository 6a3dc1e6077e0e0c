/*
 * Forwards the SDK's full-screen content events for interstitial and rewarded ads to the matching
 * scar handler. kind picks one of four owner types, and each owner exposes a handler field. Every
 * callback calls the base FullScreenContentCallback method, then casts the owner, reads that
 * handler and calls it. Event names are translated on the way: dismissed becomes onAdClosed,
 * showed becomes onAdOpened, and a failed show becomes onAdFailedToShow with the error's code and
 * text.
 */
package ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads.scar.ScarInterstitialLoader;
import app.ads.scar.ScarRewardedLoader;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0: InterstitialAdHandler, 1: RewardedAdHandler, 2: ScarInterstitialLoader, otherwise: ScarRewardedLoader
    public final int kind;
    /**
     * Cast on each event; a kind that doesn't match the owner's real type fails with
     * ClassCastException only when the first event arrives.
     */
    public final Object owner;

    /**
     * InterstitialAdHandler creates one of these with kind 0 and RewardedAdHandler with kind 1,
     * each passing itself as the owner.
     */
    public FullScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onAdClicked() {
        switch (kind) {
            case 0:
                // Every branch runs the base method before the handler call, so whatever the base
                // does always happens first.
                super.onAdClicked();

                final InterstitialAdHandler handler = (InterstitialAdHandler) owner;

                final ScarInterstitialAdHandler scarHandler = handler.handler;

                scarHandler.onAdClicked();
                break;
            // Cases 0 and 1 reach the handler through this package's holder classes, and cases 2
            // and 3 through the loaders. The handler field is read the same way in all four, so
            // the handler cannot tell which path delivered the event.
            case 1:
                super.onAdClicked();

                final RewardedAdHandler handler2 = (RewardedAdHandler) owner;

                final ScarRewardedAdHandler scarHandler2 = handler2.handler;

                scarHandler2.onAdClicked();
                break;
            case 2:
                super.onAdClicked();

                final ScarInterstitialLoader loader = (ScarInterstitialLoader) owner;

                final ScarInterstitialAdHandler adHandler = loader.handler;

                adHandler.onAdClicked();
                break;
            default:
                super.onAdClicked();

                final ScarRewardedLoader loader2 = (ScarRewardedLoader) owner;

                final ScarRewardedAdHandler adHandler2 = loader2.handler;

                adHandler2.onAdClicked();
                break;
        }
    }

    /**
     * The SDK reports the end of a shown ad as dismissal, and each branch maps it to the handler's
     * onAdClosed.
     */
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                super.onAdDismissedFullScreenContent();

                final InterstitialAdHandler handler = (InterstitialAdHandler) owner;

                final ScarInterstitialAdHandler scarHandler = handler.handler;

                scarHandler.onAdClosed();
                break;
            case 1:
                super.onAdDismissedFullScreenContent();

                final RewardedAdHandler handler2 = (RewardedAdHandler) owner;

                final ScarRewardedAdHandler scarHandler2 = handler2.handler;

                scarHandler2.onAdClosed();
                break;
            case 2:
                super.onAdDismissedFullScreenContent();

                final ScarInterstitialLoader loader = (ScarInterstitialLoader) owner;

                final ScarInterstitialAdHandler adHandler = loader.handler;

                adHandler.onAdClosed();
                break;
            default:
                super.onAdDismissedFullScreenContent();

                final ScarRewardedLoader loader2 = (ScarRewardedLoader) owner;

                final ScarRewardedAdHandler adHandler2 = loader2.handler;

                adHandler2.onAdClosed();
                break;
        }
    }

    /**
     * The error is reduced to two values before it reaches the handler: getCode for the code and
     * toString for the text. The text therefore holds the error's whole string form, not just its
     * message.
     */
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0:
                super.onAdFailedToShowFullScreenContent(error);

                final InterstitialAdHandler handler = (InterstitialAdHandler) owner;

                final ScarInterstitialAdHandler scarHandler = handler.handler;

                // The four branches differ only in owner type; the same code and text reach
                // whichever handler kind selects.
                final int code = error.getCode();

                final String string = error.toString();

                scarHandler.onAdFailedToShow(code, string);
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(error);

                final RewardedAdHandler handler2 = (RewardedAdHandler) owner;

                final ScarRewardedAdHandler scarHandler2 = handler2.handler;

                final int code2 = error.getCode();

                final String string2 = error.toString();

                scarHandler2.onAdFailedToShow(code2, string2);
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(error);

                final ScarInterstitialLoader loader = (ScarInterstitialLoader) owner;

                final ScarInterstitialAdHandler adHandler = loader.handler;

                final int code3 = error.getCode();

                final String string3 = error.toString();

                adHandler.onAdFailedToShow(code3, string3);
                break;
            default:
                super.onAdFailedToShowFullScreenContent(error);

                final ScarRewardedLoader loader2 = (ScarRewardedLoader) owner;

                final ScarRewardedAdHandler adHandler2 = loader2.handler;

                final int code4 = error.getCode();

                final String string4 = error.toString();

                adHandler2.onAdFailedToShow(code4, string4);
                break;
        }
    }

    /**
     * Impressions are forwarded one to one, with no translation and no arguments.
     */
    public final void onAdImpression() {
        switch (kind) {
            case 0:
                super.onAdImpression();

                final InterstitialAdHandler handler = (InterstitialAdHandler) owner;

                final ScarInterstitialAdHandler scarHandler = handler.handler;

                scarHandler.onAdImpression();
                break;
            case 1:
                super.onAdImpression();

                final RewardedAdHandler handler2 = (RewardedAdHandler) owner;

                final ScarRewardedAdHandler scarHandler2 = handler2.handler;

                scarHandler2.onAdImpression();
                break;
            case 2:
                super.onAdImpression();

                final ScarInterstitialLoader loader = (ScarInterstitialLoader) owner;

                final ScarInterstitialAdHandler adHandler = loader.handler;

                adHandler.onAdImpression();
                break;
            default:
                super.onAdImpression();

                final ScarRewardedLoader loader2 = (ScarRewardedLoader) owner;

                final ScarRewardedAdHandler adHandler2 = loader2.handler;

                adHandler2.onAdImpression();
                break;
        }
    }

    /**
     * The SDK's showed event is reported to the handler as onAdOpened, the counterpart of the
     * onAdClosed mapping above.
     */
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                super.onAdShowedFullScreenContent();

                final InterstitialAdHandler handler = (InterstitialAdHandler) owner;

                final ScarInterstitialAdHandler scarHandler = handler.handler;

                scarHandler.onAdOpened();
                break;
            case 1:
                super.onAdShowedFullScreenContent();

                final RewardedAdHandler handler2 = (RewardedAdHandler) owner;

                final ScarRewardedAdHandler scarHandler2 = handler2.handler;

                scarHandler2.onAdOpened();
                break;
            // No state is read or changed on the loader besides its handler field; the event is
            // only relayed.
            case 2:
                super.onAdShowedFullScreenContent();

                final ScarInterstitialLoader loader = (ScarInterstitialLoader) owner;

                final ScarInterstitialAdHandler adHandler = loader.handler;

                adHandler.onAdOpened();
                break;
            default:
                super.onAdShowedFullScreenContent();

                final ScarRewardedLoader loader2 = (ScarRewardedLoader) owner;

                final ScarRewardedAdHandler adHandler2 = loader2.handler;

                adHandler2.onAdOpened();
                break;
        }
    }
}
