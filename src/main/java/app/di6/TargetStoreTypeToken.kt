/*
 * Kodein type reference capturing the nullable TargetStore type; the Int constructor ignores its
 * argument.
 */
package app.di6

import app.targets2.TargetStore
import org.kodein.type.TypeReference

internal class TargetStoreTypeToken() : TypeReference<TargetStore?>() {
    constructor(i: Int) : this()
}
