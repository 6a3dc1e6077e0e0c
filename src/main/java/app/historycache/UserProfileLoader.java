/*
 * Final ApiHistorySource that only forwards its SolroToRepository to the superclass constructor
 * and adds nothing else.
 */
package app.historycache;

import app.historycache.request.ApiHistorySource;
import app.historyapi.SolroToRepository;

public final class UserProfileLoader extends ApiHistorySource {

    public UserProfileLoader(SolroToRepository historyRepository) {
        super(historyRepository);
    }

}
