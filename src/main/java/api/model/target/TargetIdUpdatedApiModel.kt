/*
 * Pairs a target id ("t_id") with a Long value ("u"); neither has a default, so both are required
 * when decoding.
 */
package api.model.target

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.target.TargetIdUpdatedApiModel")
data class TargetIdUpdatedApiModel(
    @SerialName("t_id")
    val targetId: String,

    @SerialName("u")
    val updated: Long,
)
