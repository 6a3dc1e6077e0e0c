/*
 * Final ApiHistoryPageSource that only forwards its SolroToRepository to the superclass
 * constructor and adds nothing else.
 */
package app.historycache;

import app.historycache.request.ApiHistoryPageSource;
import app.historyapi.SolroToRepository;

public final class SettingsLoader extends ApiHistoryPageSource {

    public SettingsLoader(SolroToRepository historyRepository) {
        super(historyRepository);
    }
}
