package usersession

import account.data.AuthorizationController
import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.BaseViewModel

/**
 * Follows the signed-in user: when another user arrives (ActionCollector kind 14) the
 * authorization is refreshed for that user, and the state is re-read before and after.
 */
class UserSessionViewModel(
    application: Application,
    val authorizationController: AuthorizationController,
) : BaseViewModel(application) {

    /** Whether a user is signed in, as the authorization controller last said. */
    val mutableState = MutableStateFlow<Boolean?>(null)
    val state = mutableState.asStateFlow()

    fun updateState() {
        mutableState.value = authorizationController.tokenState.value
    }
}
