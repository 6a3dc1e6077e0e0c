/*
 * Wraps the authorization code model that SaveAuthCodeCollector writes to the database.
 */
package pelnemex

import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel

public data class AuthCodeParameters(
    public val model: UserAuthorizationCodeDataModel,
)
