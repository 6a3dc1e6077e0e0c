/*
 * Holds one expired-subscription history record with its target fields, a nullable photo and a
 * creation time that overrides the base class member. ExSubscriptionHistorySerializer handles its
 * encoding.
 */
package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ExSubscriptionHistorySerializer::class)
data class ExpireSubscriptionGroupHistoryApiModel(
    @SerialName("id")
    val id: String,
    @SerialName("t_id")
    val targetId: String,
    @SerialName("t_vk_id")
    val targetVkId: String,
    @SerialName("t_fu_n")
    val targetFullName: String,
    @SerialName("t_s")
    val targetSex: String,
    @SerialName("t_p")
    val targetPhoto: String?,
    @SerialName("c")
    override val created: Long
) : HistoryApiModelBase()
