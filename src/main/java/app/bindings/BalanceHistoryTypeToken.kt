package app.bindings

import app.balancehistory.BalanceHistoryUseCase
import org.kodein.type.TypeReference as r_2

/**
 * Captures BalanceHistoryUseCase as a Kodein generic type token.
 */
class BalanceHistoryTypeToken() : r_2<BalanceHistoryUseCase>() {
    /**
     * The Int argument is ignored and builds the same token.
     */
    constructor(i: Int) : this()
}
