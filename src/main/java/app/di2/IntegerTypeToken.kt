/*
 * Kodein type reference whose subclass captures Int for type-keyed lookups.
 */
package app.di2

import org.kodein.type.TypeReference

internal class IntegerTypeToken : TypeReference<Int>()
