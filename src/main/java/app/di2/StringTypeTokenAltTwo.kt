/*
 * A further Kodein type reference for String, separate from the other String tokens.
 */
package app.di2

import org.kodein.type.TypeReference

internal class StringTypeTokenAltTwo : TypeReference<String>()
