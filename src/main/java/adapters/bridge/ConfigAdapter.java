/*
 * Passes a SolroToSource to the PageHistorySource constructor and closes that type to further
 * subclassing.
 */
package adapters.bridge;

import app.historycache.request.PageHistorySource;
import solroto.SolroToSource;

public final class ConfigAdapter extends PageHistorySource {
    public ConfigAdapter(SolroToSource solroToSource) {
        super(solroToSource);
    }
}
