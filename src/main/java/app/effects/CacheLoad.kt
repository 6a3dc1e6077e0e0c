/*
 * Action queued first on FirstLoad, carrying the store parameters.
 */
package app.effects

data class CacheLoad(
    val info: String?,
    val vkApplicationAvailable: Boolean,
) : AuthAction
