package app.typetoken

import kotlinx.coroutines.CoroutineDispatcher
import org.kodein.type.TypeReference

/**
 * Captures CoroutineDispatcher in the superclass signature for Kodein lookup.
 */
internal class DispatcherTypeToken31 : TypeReference<CoroutineDispatcher>()
