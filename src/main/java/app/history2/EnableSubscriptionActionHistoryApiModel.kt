/*
 * Holds seven values: id, targetId, targetVkId, targetFullName, targetSex, an optional targetPhoto
 * and created. It is encoded by EventRecordSerializer rather than by a plugin-generated
 * serializer.
 */
package app.history2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = EventRecordSerializer::class)
data class EnableSubscriptionActionHistoryApiModel(
        @SerialName(value = "id")
        val id: String,

        @SerialName(value = "t_id")
        val targetId: String,

        @SerialName(value = "t_vk_id")
        val targetVkId: String,

        @SerialName(value = "t_fu_n")
        val targetFullName: String,

        @SerialName(value = "t_s")
        val targetSex: String,

        @SerialName(value = "t_p")
        val targetPhoto: String?,

        @SerialName(value = "c") //Created
        override val created: Long
) : ActionHistoryBaseApiModel()
