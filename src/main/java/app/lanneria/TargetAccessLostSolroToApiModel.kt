package app.lanneria

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded and decoded by TargetAccessLostSolroToSerializer. Any change to these properties
 * must be mirrored in its descriptor order, its index branches and its 0x7f completeness mask.
 */
@Serializable(with = TargetAccessLostSolroToSerializer::class)
data class TargetAccessLostSolroToApiModel(
    /** id */
    @SerialName("id")
    val id: String,
    /** id целевого пользователя */
    @SerialName("t_id")
    val targetId: String,
    /** vk_id целевого пользователя */
    @SerialName("t_vk_id")
    val targetVkId: String,
    /** Полное имя целевого пользователя */
    @SerialName("t_fu_n")
    val targetFullName: String,
    /** Пол целевой пользователь */
    @SerialName("t_s")
    val targetSex: String,
    /** Фото целевого пользователя */
    @SerialName("t_p")
    val targetPhoto: String?,
    /** Время инициализации короткого события */
    @SerialName("c")
    override val created: Long
): TargetAccessHistoryApiModel()
