package app.lanneria

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded and decoded by ExpireSubscriptionSolroToSerializer, not the plugin. Adding,
 * removing or reordering properties here needs matching changes to its descriptor, element indices
 * and bit masks.
 */
@Serializable(with = ExpireSubscriptionSolroToSerializer::class)
data class ExpireSubscriptionSolroToApiModel(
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
): SubscriptionHistoryApiModel()
