package app.evrabex.ui

import app.solroto.state.Success
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment

/**
 * Shows the picker's state while the view exists: the found users as rows (name and surname), the
 * refresh spinner, and moves the point where the next page is asked for.
 */
class EvraBexItemsLoop(private val fragment: EvraBexFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.items.collect { state ->
            val success = state as? Success
            fragment.adapter.submitList(success?.itemList.orEmpty().map { VkUserRow(it as VkUserModel) })
            fragment.adapter.recalculatePrefetch()
            fragment.binding.refreshLayout.isRefreshing = success?.isRefreshing ?: true
        }
    }
}

/** A row of the user list: shows the user's name; a tap hands the user back. */
class VkUserRow(val model: VkUserModel) {
    override fun toString(): String = "${model.firstName} ${model.lastName}"
}
