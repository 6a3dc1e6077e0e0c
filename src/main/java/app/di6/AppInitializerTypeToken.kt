/*
 * Kodein type reference capturing the nullable AppInitializer type; the Int constructor ignores
 * its argument.
 */
package app.di6

import account.data.AppInitializer
import org.kodein.type.TypeReference

internal class AppInitializerTypeToken() : TypeReference<AppInitializer?>() {
    constructor(i: Int) : this()
}
