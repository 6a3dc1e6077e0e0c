/*
 * Holds a middleware's outcome: an optional intent to reduce, plus effect and store-effect lists,
 * each of which may be null.
 */
package app.store

data class QueuedMiddlewareResult(
    val intent: HistoryAction?,
    val effectList: List<Any>?,
    val storeEffectList: List<Any>? = null
)
