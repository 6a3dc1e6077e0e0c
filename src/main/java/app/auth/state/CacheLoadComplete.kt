/*
 * SearchAction holding a single non-null text value, compared by value.
 */
package app.auth.state

data class CacheLoadComplete(
    val text: String,
) : SearchAction
