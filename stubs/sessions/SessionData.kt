// Stand-in for the Firebase Sessions data kept by its session store (not served), the type ActionCollector
// kind 15 casts to; it reads nothing of it. Does nothing real: no tracking.
package sessions

/** One session as the sessions store last saw it. */
class SessionData
