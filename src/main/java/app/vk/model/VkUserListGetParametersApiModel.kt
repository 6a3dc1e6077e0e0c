/*
 * Serializable parameters for a paged VK user list request, encoded with short keys. The query may
 * be null, while type, page and count are required.
 */
package app.vk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.vkuser.VkUserListGetParametersApiModel")
data class VkUserListGetParametersApiModel(
    @SerialName("ty")
    val type: String,
    @SerialName("q")
    val query: String?,
    @SerialName("p")
    val page: Int,
    @SerialName("c")
    val count: Int
)
