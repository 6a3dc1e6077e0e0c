/*
 * Serializable application record using short serialized keys; icon and group id are nullable, and
 * the other fields are required.
 */
package vkapplication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VkApplicationDatabaseModel(
    @SerialName("id")
    val id: String,

    @SerialName("ty")
    val type: String,

    @SerialName("ti")
    val title: String,

    @SerialName("i")
    val icon: String?,

    @SerialName("gr_id")
    val groupId: String?
)
