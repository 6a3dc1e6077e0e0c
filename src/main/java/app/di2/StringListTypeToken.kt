/*
 * Kodein type reference that keeps the full List<String> type, including the element type.
 */
package app.di2

import org.kodein.type.TypeReference

internal class StringListTypeToken : TypeReference<List<String>>()
