package apimodel

import api.model.ServerApiModel
import kotlinx.serialization.Serializable as h

/**
 * Read and written by UserAuthorizationUpdateDataSerializer; text and server are both required.
 */
@h(with = UserAuthorizationUpdateDataSerializer::class)
data class UserAuthorizationUpdateDataApiModel(
    val text: String,
    val server: ServerApiModel,
)
