/*
 * Pairs a fixed Mutex with a Subscriber slot that starts null and can be replaced.
 */
package app.session

import core.Subscriber
import sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
