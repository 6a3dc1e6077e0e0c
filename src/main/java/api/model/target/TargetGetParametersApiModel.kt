/*
 * Wraps one target id for serialization, written under the short key "t_id" rather than the
 * property name.
 */
package api.model.target

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.target.TargetGetParametersApiModel")
data class TargetGetParametersApiModel(
    @SerialName("t_id")
    val targetId: String,
)
