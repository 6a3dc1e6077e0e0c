/*
 * Kodein type reference capturing the nullable BaseUrlManager type; the Int constructor ignores
 * its argument.
 */
package app.di6

import account.data.BaseUrlManager
import org.kodein.type.TypeReference

internal class BaseUrlManagerTypeToken() : TypeReference<BaseUrlManager?>() {
    constructor(i: Int) : this()
}
