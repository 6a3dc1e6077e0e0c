package app.di6

import app.history.state.ModelPage
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable ModelPage; the Int constructor ignores its argument.
 */
internal class ModelPageTypeToken() : r_2<ModelPage?>() {
    constructor(i: Int) : this()
}
