package app.store

/**
 * Input of a store's middlewares: launchEffect queues it and each QueuedMiddleware that accepts it
 * runs.
 */
interface Action
