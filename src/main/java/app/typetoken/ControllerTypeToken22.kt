package app.typetoken

import adapters.bridge.RequestAdapter
import org.kodein.type.TypeReference

/**
 * Subclass captures RequestAdapter so Kodein can resolve it despite erasure.
 */
class ControllerTypeToken22 : TypeReference<RequestAdapter>()
