/*
 * Holds one group-history record that links a target person (ids, full name, sex, optional photo)
 * to a group (VK id, optional screen name, title, optional photo), plus a created timestamp that
 * overrides GroupHistoryApiModel's. The short @SerialName keys are the wire names, and encoding is
 * delegated to AddPostGroupHistoryApiModelSerializer.
 */
package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AddPostGroupHistoryApiModelSerializer::class)
data class AddPageEventGroupHistoryApiModel(
        @SerialName("id") val id : String,
        @SerialName("t_id") val targetId : String,
        @SerialName("t_vk_id") val targetVkId : String,
        @SerialName("t_fu_n") val targetFullName : String,
        @SerialName("t_s") val targetSex : String,
        @SerialName("t_p") val targetPhoto : String?,
        @SerialName("gr_vk_id") val groupVkId : String,
        @SerialName("gr_s_n") val groupScreenName : String?,
        @SerialName("gr_ti") val groupTitle : String,
        @SerialName("gr_p") val groupPhoto : String?,
        @SerialName("c") override val created : Long
) : GroupHistoryApiModel()
