package app.store

/**
 * Work item of a store's task channel: an ActionTask for the middlewares or an IntentTask for the
 * reducer.
 */
abstract class QueuedTask
