/*
 * Suspending block that collects the view model's events flow and passes each value to
 * AuthorizationCodeCollector in mode 1, which handles it as a StateMessage.
 */
package app.auth.code

import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import kotlinx.coroutines.CoroutineScope

class ObserveEventsCoroutine(
    val fragment: UserAuthorizationCodeDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModelDelegate.value.events.flow.collect(AuthorizationCodeCollector(fragment, 1))
    }
}
