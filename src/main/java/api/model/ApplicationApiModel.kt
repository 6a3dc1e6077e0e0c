/*
 * Serializable application record: a required id plus an owner user id that may be null, under
 * short JSON keys.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationApiModel(
    @SerialName("id")
    val id: String,
    @SerialName("u_id")
    val userId: String?,
) {

    companion object
}
