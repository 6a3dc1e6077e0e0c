/*
 * Collects the view model's state flow into a type 0 UserAuthorizationStateCollector, so each
 * state updates the dialog's loading, expired and list views; run suspends until cancelled or the
 * flow ends.
 */
package app.userauthorization.ui

import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment

class UserAuthorizationStateLoop(
    private val fragment: UserAuthorizationDialogFragment
) {

    suspend fun run() {
        fragment.viewModel.state.run {
            collect(
                collector = UserAuthorizationStateCollector(
                    0,
                    fragment
                )
            )
        }
    }

}
