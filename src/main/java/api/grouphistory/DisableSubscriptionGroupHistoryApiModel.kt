package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only target fields, so this extends HistoryApiModelBase. Constructor order must match the custom
 * serializer's argument order.
 */
@Serializable(with = DisableSubscriptionGroupHistoryApiModelSerializer::class)
data class DisableSubscriptionGroupHistoryApiModel(
        @SerialName("id") override val id : String,
        @SerialName("t_id") override val targetId : String,
        @SerialName("t_vk_id") override val targetVkId : String,
        @SerialName("t_fu_n") override val targetFullName : String,
        @SerialName("t_s") override val targetSex : String,
        @SerialName("t_p") override val targetPhoto : String?,
        @SerialName("c") override val created : Long
) : HistoryApiModelBase()
