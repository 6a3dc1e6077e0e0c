package app.di6

import account.data.BaseUrlManager
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable BaseUrlManager; the Int constructor ignores its argument.
 */
internal class BaseUrlManagerTypeToken() : r_2<BaseUrlManager?>() {
    constructor(i: Int) : this()
}
