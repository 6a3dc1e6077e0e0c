package userauthorization

import app.userauthorization.items.UserAuthorizationItem

/**
 * Screen state of the sign-in sheet (UserAuthorizationViewModel.state): loading, the rows of the
 * ways to sign in, or the error notice.
 */
sealed interface UserAuthorizationState

object UserAuthorizationLoadingState : UserAuthorizationState

data class UserAuthorizationContentState(val items: List<UserAuthorizationItem>) : UserAuthorizationState

object UserAuthorizationErrorState : UserAuthorizationState
