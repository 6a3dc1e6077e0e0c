package app.effects

import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationResultModel

/**
 * Keeps an authorization result that could not be sent yet (no application id loaded); the store
 * sends it once the first load is done.
 */
data class AuthLogoutAction(
    val userAuthorizationResultModel: UserAuthorizationResultModel,
) : AuthAction2
