package app.lanneria

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ShowSolroToSerializer::class)
data class ShowSolroToApiModel(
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
    /** vk_id добавленного в друзья */
    @SerialName("fr_vk_id")
    val friendVkId: String,
    /** Полное имя добавленного в друзья */
    @SerialName("fr_fu_n")
    val friendFullName: String,
    /** Пол добавленного в друзья */
    @SerialName("fr_s")
    val friendSex: String,
    /** Фото друга добавленного друга */
    @SerialName("fr_p")
    val friendPhoto: String?,
    /** Время инициализации короткого события */
    @SerialName("c")
    override val created: Long
): FriendChangeHistoryApiModel()
