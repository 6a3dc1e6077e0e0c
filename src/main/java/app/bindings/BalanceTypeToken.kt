/*
 * Kodein type token for HistoryStoreModule; the Int constructor ignores its argument.
 */
package app.bindings

import app.actionhistory2.HistoryStoreModule
import org.kodein.type.TypeReference

internal class BalanceTypeToken() : TypeReference<HistoryStoreModule>() {
    constructor(i: Int) : this()
}
