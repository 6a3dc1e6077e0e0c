package app.history2

import kotlinx.serialization.Serializable

/**
 * Record with the same fields as the deactivated/deleted one. Only targetPhoto may be null.
 */
@Serializable(with = OnlineActionHistorySerializer2::class)
data class OpenedIsClosedActionHistoryApiModel(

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

    // Метка даты создания записи
    override val created: Long

) : ActionHistoryApiModel()
