package evrabex

import app.history.items2.VkUserEvent

/** A message of the VK user picker, shown by EvraBexStateObserver in a dialog. */
abstract class CancellableMessage : VkUserEvent {
    abstract val message: String
}
