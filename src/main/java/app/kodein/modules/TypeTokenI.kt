/*
 * Kodein type token capturing BalanceHistoryRepositoryImpl as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.BalanceHistoryRepositoryImpl
import org.kodein.type.TypeReference

internal class TypeTokenI : TypeReference<BalanceHistoryRepositoryImpl>()
