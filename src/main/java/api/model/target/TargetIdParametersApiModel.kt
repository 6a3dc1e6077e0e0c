/*
 * Wraps one target id under the key "t_id"; same shape as TargetGetParametersApiModel but with its
 * own serial name.
 */
package api.model.target

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.target.TargetIdParametersApiModel")
data class TargetIdParametersApiModel(
    @SerialName("t_id")
    val targetId: String,
)
