/*
 * Server description whose JSON form comes from ServerApiModelSerializer rather than generated
 * code, so its properties carry no SerialName keys.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ServerApiModelSerializer::class)
data class ServerApiModel(
    val lorroTo: String,
    val title: String,
    val deeplinkScheme: String,
    val androidPackage: String,
    val iosAppBundleId: String,
    val iosAppId: String?,
    val androidApplicationAuthorizationAvailable: Int,
) {

    companion object
}
