package app.auth.state

import app.store.StoreEvent

/**
 * Event the code sheet sends AuthStore: FirstLoadEvent, CodeChanged, or ErrorCollector (apply the
 * code).
 */
sealed interface GarvaToContinuation : StoreEvent

/** The sheet opened: load the instruction text. */
object FirstLoadEvent : GarvaToContinuation

/** Apply: authorize with the code the state holds. */
object ErrorCollector : GarvaToContinuation
