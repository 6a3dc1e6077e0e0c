package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow over [block]: each collection runs the block again (a cache step of a use case).
 */
class CachedFlow<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
