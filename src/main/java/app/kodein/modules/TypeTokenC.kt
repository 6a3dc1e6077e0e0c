package app.kodein.modules

import app.actionhistory2.SolroToRepository
import org.kodein.type.TypeReference

/**
 * Kodein type token that keeps SolroToRepository's type available at runtime.
 */
internal class TypeTokenC : TypeReference<SolroToRepository>()
