package app.history2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status-change record. Only status ("c_s") and newStatus ("ns") have custom keys. Both are
 * non-null, so an empty status must come as an empty string.
 */
@Serializable(with = StatusAudioStopSerializer::class)
data class StatusChangeActionHistoryApiModel(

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

    // Текущий статус цели записи
    @SerialName("c_s")
    val status: String,

    // Новый статус цели записи
    @SerialName("ns")
    val newStatus: String,

    // Метка даты создания записи
    override val created: Long

) : ActionHistoryApiModel()
