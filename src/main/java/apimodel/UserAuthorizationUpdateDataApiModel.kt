/*
 * Text-and-server payload that kotlinx.serialization handles only through
 * UserAuthorizationUpdateDataSerializer.
 */
package apimodel

import api.model.ServerApiModel
import kotlinx.serialization.Serializable

@Serializable(with = UserAuthorizationUpdateDataSerializer::class)
data class UserAuthorizationUpdateDataApiModel(
    val text: String,
    val server: ServerApiModel,
)
