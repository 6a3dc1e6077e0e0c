/*
 * Action queued after CacheLoad on FirstLoad, with the same two values.
 */
package app.effects

data class Load(
    val info: String?,
    val vkApplicationAvailable: Boolean,
) : AuthAction
