/*
 * Captures HistoryV2StoreParameters, the same type as LoaderTypeToken, for Kodein.
 */
package app.di6

import app.history.state2.HistoryV2StoreParameters
import org.kodein.type.TypeReference

internal class ManagerTypeToken : TypeReference<HistoryV2StoreParameters>()
