package api.model.target

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys are p and t, so renaming platform or time leaves the JSON unchanged.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.target.TargetLastSeenApiModel")
data class TargetLastSeenApiModel(
    @SerialName("p")
    val platform: String,

    @SerialName("t")
    val time: Long,
)

// The hand-written serializers that embed a last-seen value name its serializer by this name.
val TargetLastSeenApiModelSerializer = TargetLastSeenApiModel.serializer()
