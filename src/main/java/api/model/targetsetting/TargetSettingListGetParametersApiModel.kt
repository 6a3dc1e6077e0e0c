/*
 * Carries a target id and a type, serialized under the keys "t_id" and "ty".
 */
package api.model.targetsetting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TargetSettingListGetParametersApiModel(
    @SerialName("t_id")
    val targetId: String,
    @SerialName("ty")
    val type: String
)
