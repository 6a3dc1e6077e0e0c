/*
 * Subclasses Kodein's TypeReference so the Any type argument survives erasure.
 */
package app.binding3

import org.kodein.type.TypeReference

internal class AnyTypeTokenQ : TypeReference<Any>()
