/*
 * Holds a scar interstitial handler with its loader and builds two callbacks that point back here:
 * the load listener that FullScreenAdLoader passes to InterstitialAd.load, and a
 * FullScreenCallback of kind 0.
 */
package ads2;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdHandler extends ScarAdHolder {
    public final ScarInterstitialAdHandler handler;
    public final FullScreenAdLoader adapter;
    public final ScarInterstitialListener fullScreenCallback;
    public final FullScreenCallback callback;

    public InterstitialAdHandler(ScarInterstitialAdHandler handler, FullScreenAdLoader adapter) {
        this.handler = handler;
        this.adapter = adapter;
        this.fullScreenCallback = new ScarInterstitialListener(this, 0);
        this.callback = new FullScreenCallback(this, 0);
    }
}
