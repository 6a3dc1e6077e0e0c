/*
 * Kodein type reference capturing the nullable TargetFilterViewModel type; the Int constructor
 * ignores its argument.
 */
package app.di6

import app.history.state.TargetFilterViewModel
import org.kodein.type.TypeReference

internal class TargetFilterViewModelTypeToken() : TypeReference<TargetFilterViewModel?>() {
    constructor(i: Int) : this()
}
