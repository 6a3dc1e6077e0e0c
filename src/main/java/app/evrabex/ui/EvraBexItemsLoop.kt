package app.evrabex.ui

import app.evrabex.items.VkUserItem
import app.solroto.state.Success
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment

/**
 * Shows the picker's state while the view exists: the found users as rows (VkUserItem), the
 * refresh spinner, and moves the point where the next page is asked for.
 */
suspend fun EvraBexFragment.EvraBexItemsLoop() {
    viewModel.items.collect { state ->
        val success = state as? Success
        adapter.submitList(success?.itemList.orEmpty().map { VkUserItem(it as VkUserModel) })
        adapter.recalculatePrefetch()
        binding.swipeRefreshLayout.isRefreshing = success?.isRefreshing ?: true
    }
}
