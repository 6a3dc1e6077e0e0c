// Stand-in for the Firebase Sessions store (not served), with only what ActionCollector kind 15
// uses. Does nothing real: no tracking.
package sessions

import java.util.concurrent.atomic.AtomicReference

/** Keeps the last session emitted to it. */
class SessionStore {
    val currentSession = AtomicReference<SessionData?>()
}
