/*
 * Collects the repository's actionFlow into a type 1 UserAuthorizationStateCollector, which
 * handles each value as an authorization effect; run suspends until the flow ends or is cancelled.
 */
package app.userauthorization.ui

import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment

class UserAuthorizationItemsLoop(
    private val fragment: UserAuthorizationDialogFragment
) {

    suspend fun run() {
        fragment.viewModel.repository.actionFlow.collect(
            collector = UserAuthorizationStateCollector(
                1,
                fragment
            )
        )
    }

}
