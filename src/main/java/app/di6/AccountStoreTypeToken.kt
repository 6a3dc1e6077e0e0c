package app.di6

import account.data.AccountStore
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable AccountStore; the Int constructor ignores its argument.
 */
class AccountStoreTypeToken() : r_2<AccountStore?>() {
    constructor(i: Int) : this()
}
