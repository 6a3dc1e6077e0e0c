/*
 * Passes a HistoryCache to the CachedHistorySource constructor and closes that type to further
 * subclassing.
 */
package adapters.bridge;

import app.historycache.request.CachedHistorySource;
import app.historycache.HistoryCache;

public final class BodyAdapter extends CachedHistorySource {
    public BodyAdapter(HistoryCache historyCache) {
        super(historyCache);
    }
}
