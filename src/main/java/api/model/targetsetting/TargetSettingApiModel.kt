/*
 * Holds one target setting, serialized under the short keys "id", "s" and "e".
 */
package api.model.targetsetting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TargetSettingApiModel(
    @SerialName("id")
    val id: String,
    @SerialName("s")
    val subscription: String,
    @SerialName("e")
    val enabled: Int
)
