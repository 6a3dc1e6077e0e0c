/*
 * Kodein type reference whose subclass captures String for type-keyed bindings.
 */
package app.di2

import org.kodein.type.TypeReference

internal class StringTypeToken : TypeReference<String>()
