// Stand-in for the Firebase Sessions store, with only what ActionCollector kind 15 uses. Firebase
// Sessions is served (firebase-sessions 2.0.7 fits this build's Firebase), but kind 15 is R8's copy of its
// SessionDatastoreImpl collector, which sets that store's private currentSessionFromDatastore: no class
// outside the SDK can reach a private member (a friend path opens its internal classes, not that), so the
// served store can't take this name. Nothing makes a kind 15 collector. Does nothing real: no tracking.
package sessions

import java.util.concurrent.atomic.AtomicReference

/** Keeps the last session emitted to it. */
class SessionStore {
    val currentSession = AtomicReference<SessionData?>()
}
