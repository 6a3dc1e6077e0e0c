/*
 * Holds a group-history record with a target person (ids, full name, sex, optional photo), a group
 * (VK id, optional screen name, title, optional photo), gr_i_c as a String and a created timestamp
 * overriding ClosableGroupHistoryApiModel's. RemoveGroupEventGroupHistoryApiModelSerializer reads
 * all twelve keys as required, under the serial name "r_g".
 */
package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RemoveGroupEventGroupHistoryApiModelSerializer::class)
data class RemoveGroupEventGroupHistoryApiModel(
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
        @SerialName("gr_i_c") val groupIsClosed : String,
        @SerialName("c") override val created : Long
) : ClosableGroupHistoryApiModel()
