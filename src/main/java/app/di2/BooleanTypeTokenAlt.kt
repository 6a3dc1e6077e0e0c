/*
 * Another Kodein type reference for Boolean, a class distinct from BooleanTypeToken.
 */
package app.di2

import org.kodein.type.TypeReference

internal class BooleanTypeTokenAlt : TypeReference<Boolean>()
