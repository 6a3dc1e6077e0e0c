/*
 * TypeReference for CoroutineDispatcher, letting Kodein see the type despite erasure.
 */
package app.typetoken

import kotlinx.coroutines.CoroutineDispatcher
import org.kodein.type.TypeReference

internal class DispatcherTypeToken2 : TypeReference<CoroutineDispatcher>()
