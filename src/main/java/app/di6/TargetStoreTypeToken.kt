package app.di6

import app.targets2.TargetStore
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable TargetStore; the Int constructor ignores its argument.
 */
internal class TargetStoreTypeToken() : r_2<TargetStore?>() {
    constructor(i: Int) : this()
}
