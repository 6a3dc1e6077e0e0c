package app.history2

import kotlinx.serialization.Serializable

/**
 * History record with no fields of its own. Only targetPhoto may be null, and created overrides
 * the ActionHistoryApiModel member.
 */
@Serializable(with = ActionHistoryDeleteSerializer::class)
data class DeactivatedDeletedActionHistoryApiModel(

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
