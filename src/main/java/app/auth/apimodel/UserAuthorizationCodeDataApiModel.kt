/*
 * Serializable model that carries a single text value, encoded under a short field name and an
 * explicit class serial name.
 */
package app.auth.apimodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.userauthorizationcodedata.UserAuthorizationCodeDataApiModel")
data class UserAuthorizationCodeDataApiModel constructor(
    @SerialName("t")
    val text: String,
)
