/*
 * Kodein type reference capturing the nullable AccountStore type; the Int constructor ignores its
 * argument.
 */
package app.di6

import account.data.AccountStore
import org.kodein.type.TypeReference

class AccountStoreTypeToken() : TypeReference<AccountStore?>() {
    constructor(i: Int) : this()
}
