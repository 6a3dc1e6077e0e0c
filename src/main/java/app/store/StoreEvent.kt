package app.store

/**
 * Event sent to a store (sendEvent, or an effect a middleware returned); handleEvent receives it.
 */
interface StoreEvent
