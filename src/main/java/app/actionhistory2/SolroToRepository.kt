package app.actionhistory2

import app.json.JsonCodec
import app.storage.DatabaseProvider

class SolroToRepository(
    val database: DatabaseProvider,
    val json: JsonCodec
) {
    /**
     * This is declared after database and json, so both are already set when HistoryObserver
     * receives this.
     */
    val scope = HistoryObserver(this)
}
