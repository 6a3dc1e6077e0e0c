package app.di6

import app.history.state.TargetFilterViewModel
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable TargetFilterViewModel; the Int constructor ignores its argument.
 */
internal class TargetFilterViewModelTypeToken() : r_2<TargetFilterViewModel?>() {
    constructor(i: Int) : this()
}
