/*
 * Kodein type reference whose subclass captures Boolean for type-keyed bindings.
 */
package app.di2

import org.kodein.type.TypeReference

internal class BooleanTypeToken : TypeReference<Boolean>()
