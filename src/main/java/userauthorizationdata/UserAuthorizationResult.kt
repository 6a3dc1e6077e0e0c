package userauthorizationdata

import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel

/**
 * State of the sign-in sheet's store (app.store.AuthService), which UserAuthorizationViewModel
 * maps to its screen state (ActionCollector kind 3).
 */
sealed interface UserAuthorizationResult

object UserAuthorizationLoading : UserAuthorizationResult

data class UserAuthorizationSuccess(val items: List<UserAuthorizationItemModel>) : UserAuthorizationResult

object UserAuthorizationError : UserAuthorizationResult
