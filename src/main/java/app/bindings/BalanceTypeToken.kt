package app.bindings

import app.actionhistory2.HistoryStoreModule
import org.kodein.type.TypeReference as r_2

/**
 * Captures HistoryStoreModule as a Kodein generic type token.
 */
internal class BalanceTypeToken() : r_2<HistoryStoreModule>() {
    /**
     * The Int argument is ignored and builds the same token.
     */
    constructor(i: Int) : this()
}
