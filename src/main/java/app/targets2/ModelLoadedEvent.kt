package app.targets2

/**
 * A task reported that this target changed on the server.
 */
class ModelLoadedEvent : TargetsEvent
