package app.targets2

import app.store.StoreEvent

/**
 * Event of TargetStore.
 */
interface TargetsEvent : StoreEvent
