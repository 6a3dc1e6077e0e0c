package app.di6

import account.data.AppInitializer
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable AppInitializer; the Int constructor ignores its argument.
 */
internal class AppInitializerTypeToken() : r_2<AppInitializer?>() {
    constructor(i: Int) : this()
}
