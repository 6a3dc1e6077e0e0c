/*
 * Base class for coroutine context elements whose key is passed in through the constructor.
 */
package app.common.coroutine

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextElement(
    override val key: CoroutineContext.Key<*>,
) : CoroutineContext.Element
