package app.auth.state

import app.store.ItemProvider

/**
 * One-off effect of AuthStore for the code sheet.
 */
abstract class StateMessage : ItemProvider

/** A message the sheet shows over itself. */
abstract class CancellableMessage : StateMessage()

/** Sign-in done: the sheet closes. */
object DismissMessage : StateMessage()

/** The authorization controller reported a message (AuthorizationController.messageFlow). */
data class AuthCancelledEvent(val message: Any?) : StateMessage()

/** The session's user changed (AuthorizationController.resultFlow). */
data class AuthCompletedEvent(val isSuccess: Any?) : StateMessage()
