// Stand-in for the Firebase Sessions data kept by its session store (not served), with only what
// ActionCollector kind 15 uses. Does nothing real: no tracking.
package sessions

/** One session as the sessions store last saw it. */
data class SessionData(val sessionId: String?)
