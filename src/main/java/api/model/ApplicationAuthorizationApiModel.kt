/*
 * Bundles an application with an access token and a refresh token for serialization, nesting
 * ApplicationApiModel and TokenApiModel under the keys a, a_t and r_t.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import token.TokenApiModel

@Serializable
data class ApplicationAuthorizationApiModel(
    @SerialName("a")
    val application: ApplicationApiModel,
    @SerialName("a_t")
    val accessToken: TokenApiModel,
    @SerialName("r_t")
    val refreshToken: TokenApiModel,
) {

    companion object
}
