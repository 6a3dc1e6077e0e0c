/*
 * Adapts a BiddingDataCallback as a MolocoBidTokenListener; the class only stores that callback in
 * a public field.
 */
package app.bidding;

import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.moloco.sdk.publisher.MolocoBidTokenListener;

public final class BidTokenAdapter implements MolocoBidTokenListener {

    public final BiddingDataCallback callback;

    public BidTokenAdapter(BiddingDataCallback biddingDataListener) {
        callback = biddingDataListener;
    }
}
