/*
 * Suspending block that collects the view model's uiState and passes each value to
 * AuthorizationCodeCollector in mode 0, which renders it as a ViewState.
 */
package app.auth.code

import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import kotlinx.coroutines.CoroutineScope

class ObserveStateCoroutine(
    val fragment: UserAuthorizationCodeDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModelDelegate.value.uiState.collect(AuthorizationCodeCollector(fragment, 0))
    }
}
