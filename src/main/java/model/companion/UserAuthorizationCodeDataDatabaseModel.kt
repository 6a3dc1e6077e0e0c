package model.companion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The authorization code as the UserAuthorizationCodeData row keeps it (json_string); the text is
 * stored under "t", like the other authorization rows.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.database.model.userauthorizationcodedata.UserAuthorizationCodeDataDatabaseModel")
data class UserAuthorizationCodeDataDatabaseModel(
    @SerialName("t")
    val text: String,
)
