/*
 * Values that FirstLoad passes on to both CacheLoad and Load.
 */
package app.effects

data class UserAuthorizationStoreParameters(
    val vkApplicationAvailable: Boolean,
    val info: String?,
)
