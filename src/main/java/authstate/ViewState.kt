package authstate

/**
 * Screen state of the authorization-update dialog.
 */
sealed interface ViewState

object LoadingState : ViewState

/**
 * [flag]: the VK application button is shown; [text]: the server's text.
 */
data class ContentState(val flag: Boolean, val text: String) : ViewState
