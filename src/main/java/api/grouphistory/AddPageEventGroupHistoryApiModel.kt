package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same keys as the remove-page model, but without gr_i_c, which is why it extends
 * GroupHistoryApiModel rather than ClosableGroupHistoryApiModel.
 */
@Serializable
data class AddPageEventGroupHistoryApiModel(
        @SerialName("id") override val id : String,
        @SerialName("t_id") override val targetId : String,
        @SerialName("t_vk_id") override val targetVkId : String,
        @SerialName("t_fu_n") override val targetFullName : String,
        @SerialName("t_s") override val targetSex : String,
        @SerialName("t_p") override val targetPhoto : String?,
        @SerialName("gr_vk_id") override val groupVkId : String,
        @SerialName("gr_s_n") override val groupScreenName : String?,
        @SerialName("gr_ti") override val groupTitle : String,
        @SerialName("gr_p") override val groupPhoto : String?,
        @SerialName("c") override val created : Long
) : GroupHistoryApiModel()
