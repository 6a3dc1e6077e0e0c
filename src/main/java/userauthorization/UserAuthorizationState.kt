package userauthorization

import com.ru.notifications.vk.core.model.userauthorizationitem.UserAuthorizationItemModel

/**
 * Screen state of the sign-in sheet (UserAuthorizationViewModel.state): loading, the list of ways
 * to sign in, or the error notice.
 */
sealed interface UserAuthorizationState

object UserAuthorizationLoadingState : UserAuthorizationState

data class UserAuthorizationContentState(val items: List<UserAuthorizationItemModel>) : UserAuthorizationState

object UserAuthorizationErrorState : UserAuthorizationState
