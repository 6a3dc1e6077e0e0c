package app.history.items2

/**
 * Resets the store's effect to none.
 */
object NoneEffect : ItemIntent
