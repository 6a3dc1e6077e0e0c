/*
 * Collects the view model's actionFlow into a type 2 UserAuthorizationStateCollector, which treats
 * every value as an authorization code item and shows a new code dialog; run suspends until the
 * flow ends or the coroutine is cancelled.
 */
package app.userauthorization.ui

import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment

class UserAuthorizationCodeLoop(
    private val fragment: UserAuthorizationDialogFragment
) {

    suspend fun run() {
        fragment.viewModel.actionFlow.run {
            collect(
                collector = UserAuthorizationStateCollector(
                    2,
                    fragment
                )
            )
        }
    }

}
