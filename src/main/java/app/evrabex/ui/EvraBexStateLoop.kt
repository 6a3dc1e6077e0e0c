package app.evrabex.ui

import android.widget.Toast
import com.ru.notifications.vk.feature.evrabex.R
import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment
import evrabex.AddToastMessageAction

/**
 * Handles the picker store's one-off effects while the view exists: a failed load stops the
 * spinner and says so.
 */
suspend fun EvraBexFragment.EvraBexStateLoop() {
    viewModel.repository.actionFlow.collect { event ->
        when (event) {
            is AddToastMessageAction -> {
                binding.swipeRefreshLayout.isRefreshing = false
                Toast.makeText(requireContext(), R.string.vk_users_load_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
