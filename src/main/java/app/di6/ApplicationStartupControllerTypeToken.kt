package app.di6

import account.data.ApplicationStartupController
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable ApplicationStartupController; the Int constructor ignores its argument.
 */
internal class ApplicationStartupControllerTypeToken() : r_2<ApplicationStartupController?>() {
    constructor(i: Int) : this()
}
