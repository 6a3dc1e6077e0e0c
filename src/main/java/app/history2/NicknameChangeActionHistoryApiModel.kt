package app.history2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nickname-change record. Only nickname ("nn") and newNickname ("n_nn") have custom keys, and
 * both are required non-null strings.
 */
@Serializable(with = NameChangeNotificationSerializer::class)
data class NicknameChangeActionHistoryApiModel(

    // Идентификатор записи
    val id: String,

    // Идентификатор цели записи
    val targetId: String,

    // Идентификатор цели записи в ВК
    val targetVkId: String,

    // Полное имя цели записи
    val targetFullName: String,

    // Пол цели записи
    val targetSex: String,

    // Ссылка на изображение профиля цели записи
    val targetPhoto: String?,

    // Текущий никнейм цели записи
    @SerialName("nn")
    val nickname: String,

    // Новый никнейм цели записи
    @SerialName("n_nn")
    val newNickname: String,

    // Метка даты создания записи
    override val created: Long

) : ActionHistoryApiModel()
