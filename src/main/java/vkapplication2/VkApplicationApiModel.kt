package vkapplication2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName and short keys like "ty" form the wire format, independent of property
 * names.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.vkapplication.VkApplicationApiModel")
data class VkApplicationApiModel(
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
) {
    companion object
}

// The hand-written serializers that embed an application name its serializer by this name.
val VkApplicationApiModelSerializer = VkApplicationApiModel.serializer()
