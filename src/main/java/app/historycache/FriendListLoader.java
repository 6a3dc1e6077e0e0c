/*
 * Final CacheHistorySource that only forwards its HistoryCache to the superclass constructor and
 * adds nothing else.
 */
package app.historycache;

import app.historycache.request.CacheHistorySource;
import app.historycache.HistoryCache;

public final class FriendListLoader extends CacheHistorySource {

    public FriendListLoader(HistoryCache cacheDataSource) {
        super(cacheDataSource);
    }
}
