package app.targets2

import app.store.Action

/**
 * Work TargetStore hands to its actor (TargetActor).
 */
interface StartupEvent : Action
