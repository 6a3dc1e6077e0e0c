/*
 * Short form of a tracked profile whose @SerialName keys are the same ones
 * TargetBriefApiModelSerializer registers by hand, such as s_n, f_n and c.
 */
package api.model.target

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TargetBriefApiModel(

    val id: String,

    @SerialName("vk_id")

    val vkId: String,

    @SerialName("s_n")

    val screenName: String?,

    @SerialName("f_n")

    val firstName: String,

    @SerialName("l_n")

    val lastName: String,

    @SerialName("p")

    val photo: String?,

    @SerialName("c")

    val created: Long

){
    companion object
}
