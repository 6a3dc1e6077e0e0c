/*
 * Holds a history record about a target person only (ids, full name, sex, optional photo), plus a
 * created timestamp that overrides HistoryApiModelBase's. It has no group fields, and
 * DisableSubscriptionGroupHistoryApiModelSerializer encodes it under the short keys.
 */
package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = DisableSubscriptionGroupHistoryApiModelSerializer::class)
data class DisableSubscriptionGroupHistoryApiModel(
        @SerialName("id") val id : String,
        @SerialName("t_id") val targetId : String,
        @SerialName("t_vk_id") val targetVkId : String,
        @SerialName("t_fu_n") val targetFullName : String,
        @SerialName("t_s") val targetSex : String,
        @SerialName("t_p") val targetPhoto : String?,
        @SerialName("c") override val created : Long
) : HistoryApiModelBase()
