package app.auth.state

import app.store.Action

/**
 * The code sign-in failed (UserAuthorizationFlow): the state turns back to Success with the text
 * and code it holds, and the sheet shows that the sign-in failed.
 */
object ExpireSession : StateMessage(), SearchAction, Action
