/*
 * Passes a SolroToRepository to the ApiHistorySource constructor and closes that type to further
 * subclassing.
 */
package adapters.bridge;

import app.historycache.request.ApiHistorySource;
import app.historyapi.SolroToRepository;

public final class ResponseAdapter extends ApiHistorySource {
    public ResponseAdapter(SolroToRepository solroToRepository) {
        super(solroToRepository);
    }
}
