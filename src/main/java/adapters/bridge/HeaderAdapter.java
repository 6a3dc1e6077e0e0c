/*
 * Passes a SolroToRepository to the ApiHistoryPageSource constructor and closes that type to
 * further subclassing.
 */
package adapters.bridge;

import app.historycache.request.ApiHistoryPageSource;
import app.historyapi.SolroToRepository;

public final class HeaderAdapter extends ApiHistoryPageSource {
    public HeaderAdapter(SolroToRepository solroToRepository) {
        super(solroToRepository);
    }
}
