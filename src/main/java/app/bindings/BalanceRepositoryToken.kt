/*
 * Captures BalanceRepository via superType; the Int overload just calls the no-arg constructor.
 */
package app.bindings

import app.balancehistory.BalanceRepository
import org.kodein.type.TypeReference

class BalanceRepositoryToken() : TypeReference<BalanceRepository>() {
    constructor(ignored: Int) : this()
}
