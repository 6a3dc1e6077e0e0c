package app.typetoken

import kotlinx.coroutines.CoroutineDispatcher
import org.kodein.type.TypeReference

/**
 * Captures CoroutineDispatcher in the superclass signature for Kodein lookup.
 */
class DispatcherTypeToken31 : TypeReference<CoroutineDispatcher>()
