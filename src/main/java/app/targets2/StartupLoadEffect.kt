package app.targets2

/**
 * First work of the details screen, before the target is asked of the server.
 */
object StartupLoadEffect : StartupEvent
