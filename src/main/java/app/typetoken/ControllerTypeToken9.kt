/*
 * Captures FetchFlowUseCase as a generic argument that Kodein can read at runtime.
 */
package app.typetoken

import app.balancehistory.FetchFlowUseCase
import org.kodein.type.TypeReference

internal class ControllerTypeToken9 : TypeReference<FetchFlowUseCase>()
