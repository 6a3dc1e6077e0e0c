/*
 * Kodein type reference capturing the nullable ModelPage type; the Int constructor ignores its
 * argument.
 */
package app.di6

import app.history.state.ModelPage
import org.kodein.type.TypeReference

internal class ModelPageTypeToken() : TypeReference<ModelPage?>() {
    constructor(i: Int) : this()
}
