package app.lanneria

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the plugin-generated serializer, unlike the expire and access-lost models, which share
 * these seven keys but are decoded by hand-written serializers.
 */
@Serializable(with = EnableSubscriptionSolroToSerializer::class)
data class EnableSubscriptionSolroToApiModel(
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
