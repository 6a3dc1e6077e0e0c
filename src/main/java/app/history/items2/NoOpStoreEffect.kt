package app.history.items2

/**
 * Clears the store's current effect before new work starts.
 */
object NoOpStoreEffect : ItemIntent
