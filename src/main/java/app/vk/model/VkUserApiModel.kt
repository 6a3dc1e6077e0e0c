/*
 * Serializable VK user record whose short JSON keys map to readable property names. Only the
 * screen name and the photo may be null, so a payload missing the other fields fails to decode.
 */
package app.vk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.vkuser.VkUserApiModel")
data class VkUserApiModel(
    @SerialName("id")
    val id: String,
    @SerialName("s_n")
    val screenName: String?,
    @SerialName("f_n")
    val firstName: String,
    @SerialName("l_n")
    val lastName: String,
    @SerialName("s")
    val sex: String,
    @SerialName("p")
    val photo: String?
)
