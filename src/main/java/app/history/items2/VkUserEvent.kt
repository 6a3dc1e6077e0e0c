package app.history.items2

import app.store.ItemProvider

/**
 * One-off effects of the VK user picker that EvraBexStateObserver shows: a message
 * (evrabex.StaticCancellableMessage) or closing the screen.
 */
interface VkUserEvent : ItemProvider

/** Closes the VK user picker. */
object CloseEvent : VkUserEvent
