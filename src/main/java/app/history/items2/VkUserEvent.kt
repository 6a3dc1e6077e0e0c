package app.history.items2

/**
 * One-off effects of the VK user picker that EvraBexStateObserver shows: a message
 * (evrabex.StaticCancellableMessage) or closing the screen.
 */
interface VkUserEvent

/** Closes the VK user picker. */
object CloseEvent : VkUserEvent
