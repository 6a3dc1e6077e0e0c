/*
 * Base for loading an ad: load builds an AdRequest, hands an optional listener to the ScarAdHolder
 * in callback, then calls the subclass's loadAd with the request. kind decides how the request is
 * built, and adapter must be an AdRequestFactory when kind is 0 and a ScarAdInfo otherwise.
 */
package ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

import pq.ScarAdListener;
import pq.ScarAdMetadata;
import sq.AdRequestFactory;
import wq.ScarAdInfo;

public abstract class AdLoaderBase {
    public final Object adapter;
    public final Context context;
    public final ScarAdMetadata adConfig;
    /**
     * Must hold a ScarAdHolder before load is called with a non-null listener; it is assigned from
     * outside the constructor.
     */
    public Object callback;
    /**
     * Holds the loaded ad once a load callback stores it; stays null until then.
     */
    public Object ad;
    public final com.unity3d.scar.adapter.common.c_2 scarAdapter;
    // 0: request built by an AdRequestFactory, otherwise: built from ScarAdInfo
    public final int kind;

    public AdLoaderBase(Context context, ScarAdMetadata adConfig, Object adapter, com.unity3d.scar.adapter.common.c_2 scarAdapter, int kind) {
        this.kind = kind;
        this.context = context;
        this.adConfig = adConfig;
        this.adapter = adapter;
        this.scarAdapter = scarAdapter;
    }

    public final void load(ScarAdListener listener) {
        switch (kind) {
            case 0:
                final AdRequestFactory factory = (AdRequestFactory) adapter;

                final String string = adConfig.adString;

                final AdRequest request = factory.createAdRequest(string);

                // A null listener leaves whatever listener the holder already has in place.
                if (listener != null) {
                    final ScarAdHolder holder = (ScarAdHolder) callback;

                    holder.listener = listener;
                }

                loadAd(request);
                break;
            default:
                final ScarAdInfo info = (ScarAdInfo) adapter;

                final String adString = adConfig.adString;

                final AdRequest request2;

                // A null ad string throws NullPointerException here. An empty string builds a
                // request without an ad string; a non-empty one, for example "abc", is added
                // through setAdString after the same agent and extras.
                if (adString.isEmpty()) {
                    String requestAgent = info.config.requestAgent;

                    AdRequest.Builder builder = new AdRequest.Builder();
                    AbstractAdRequestBuilder builder2 = builder.setRequestAgent(requestAgent);

                    Bundle bundle = new Bundle();
                    // Both branches attach this same extras bundle for the network adapter, so the
                    // two requests differ only by the ad string.
                    bundle.putString("query_info_type", "requester_type_5");

                    AbstractAdRequestBuilder builder3 = builder2.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    request2 = ((AdRequest.Builder) builder3).build();
                } else {
                    String requestAgent2 = info.config.requestAgent;

                    AdRequest.Builder builder4 = new AdRequest.Builder();
                    AbstractAdRequestBuilder builder5 = builder4.setRequestAgent(requestAgent2);

                    Bundle bundle2 = new Bundle();
                    bundle2.putString("query_info_type", "requester_type_5");

                    AbstractAdRequestBuilder builder6 = builder5.addNetworkExtrasBundle(AdMobAdapter.class, bundle2);
                    AbstractAdRequestBuilder builder7 = ((AdRequest.Builder) builder6).setAdString(adString);

                    request2 = ((AdRequest.Builder) builder7).build();
                }

                if (listener != null) {
                    final ScarAdHolder holder2 = (ScarAdHolder) callback;

                    holder2.listener = listener;
                }

                // The listener is attached before loading starts, so a load that completes at once
                // still finds it on the holder.
                loadAd(request2);
                break;
        }
    }

    public abstract void loadAd(AdRequest request);
}
