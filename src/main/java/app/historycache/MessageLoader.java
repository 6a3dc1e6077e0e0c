/*
 * Final CachedHistorySource that only forwards its HistoryCache to the superclass constructor and
 * adds nothing else.
 */
package app.historycache;

import app.historycache.request.CachedHistorySource;
import app.historycache.HistoryCache;

public final class MessageLoader extends CachedHistorySource {

    public MessageLoader(HistoryCache cacheSource) {
        super(cacheSource);
    }
}
