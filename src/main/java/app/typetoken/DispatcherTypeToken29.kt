/*
 * Another CoroutineDispatcher token with the same captured type as DispatcherTypeToken2.
 */
package app.typetoken

import kotlinx.coroutines.CoroutineDispatcher
import org.kodein.type.TypeReference

/**
 * CoroutineDispatcher TypeReference, a third separate class for the same type.
 */
internal class DispatcherTypeToken29 : TypeReference<CoroutineDispatcher>()
