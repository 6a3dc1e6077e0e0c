// Stand-in for the Firebase Sessions data kept by its session store, the type ActionCollector kind 15
// casts to; it reads nothing of it. Firebase Sessions is served (firebase-sessions 2.0.7 fits this build's
// Firebase), but the store kind 15 hands it to can't be the served one (see SessionStore), so this stands
// with it in place of the served FirebaseSessionsData. Does nothing real: no tracking.
package sessions

/** One session as the sessions store last saw it. */
class SessionData
