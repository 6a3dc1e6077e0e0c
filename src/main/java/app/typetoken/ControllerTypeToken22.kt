/*
 * RequestAdapter token, whose TypeReference subclass fixes the generic type in bytecode.
 */
package app.typetoken

import adapters.bridge.RequestAdapter
import org.kodein.type.TypeReference

internal class ControllerTypeToken22 : TypeReference<RequestAdapter>()
