package app.effects

/**
 * Authorize through the VK application.
 */
object AuthorizeViaApplication : UserAuthorizationSource
