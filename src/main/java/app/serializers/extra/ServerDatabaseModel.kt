/*
 * Server-side app entry whose short serial names map to readable properties; only iosAppId may be
 * null. Coding goes through ServerDatabaseModelSerializer.
 */
package app.serializers.extra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ServerDatabaseModelSerializer::class)
data class ServerDatabaseModel(
    @SerialName(value = "vk_a_id") val lorroTo: String,
    @SerialName(value = "ti") val title: String,
    @SerialName(value = "de_sc") val deeplinkScheme: String,
    @SerialName(value = "and_pa") val androidPackage: String,
    @SerialName(value = "ios_ap_bu_id") val iosAppBundleId: String,
    @SerialName(value = "ios_ap_id") val iosAppId: String?,
    @SerialName(value = "a_a_a_a") val androidApplicationAuthorizationAvailable: Boolean,
)
