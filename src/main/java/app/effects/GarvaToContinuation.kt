package app.effects

/**
 * Authorize through the VK site.
 */
object GarvaToContinuation : UserAuthorizationSource
