/*
 * Passes a HistoryCache to the CacheHistorySource constructor and closes that type to further
 * subclassing.
 */
package adapters.bridge;

import app.historycache.request.CacheHistorySource;
import app.historycache.HistoryCache;

public final class RequestAdapter extends CacheHistorySource {
    public RequestAdapter(HistoryCache historyCache) {
        super(historyCache);
    }
}
