/*
 * Holds a history entry's id, target fields, optional photo, a status string and the created time.
 * StatusRecordSerializer handles its encoding, and status is the only property here without
 * @SerialName.
 */
package app.history2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StatusRecordSerializer::class)
data class StatusRemoveActionHistoryApiModel(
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

        val status: String,

        @SerialName(value = "c") //Created
        override val created: Long
) : ActionHistoryApiModel()
