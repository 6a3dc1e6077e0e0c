/*
 * Serializable token whose serialized key is the short name "t".
 */
package token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenApiModel(
    @SerialName("t") val token: String
)
