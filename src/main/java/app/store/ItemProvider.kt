package app.store

/**
 * One-off effect a store hands to its screen (dispatchAction).
 */
interface ItemProvider
