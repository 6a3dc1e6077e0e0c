/*
 * Captures BalanceHistoryMapper as a generic type argument readable through superType.
 */
package app.bindings

import app.balancehistory.BalanceHistoryMapper
import org.kodein.type.TypeReference

class BalanceHistoryMapperToken() : TypeReference<BalanceHistoryMapper>() {
    constructor(ignored: Int) : this()
}
