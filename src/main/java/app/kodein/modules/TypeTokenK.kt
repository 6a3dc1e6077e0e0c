package app.kodein.modules

import app.actionhistory2.SolroToCacheImpl
import org.kodein.type.TypeReference

/**
 * Kodein type token that keeps SolroToCacheImpl's type available at runtime.
 */
internal class TypeTokenK : TypeReference<SolroToCacheImpl>()
