/*
 * Serializable audio record whose id, owner id, artist and title are all required strings under
 * short JSON keys.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusAudioApiModel(
    @SerialName("id")
    val id: String,
    @SerialName("ow_id")
    val ownerId: String,
    @SerialName("ar")
    val artist: String,
    @SerialName("ti")
    val title: String,
) {

    companion object
}
