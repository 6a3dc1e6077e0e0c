/*
 * Kodein type token for BalanceHistoryUseCase; the Int constructor ignores its argument.
 */
package app.bindings

import app.balancehistory.BalanceHistoryUseCase
import org.kodein.type.TypeReference

class BalanceHistoryTypeToken() : TypeReference<BalanceHistoryUseCase>() {
    constructor(i: Int) : this()
}
