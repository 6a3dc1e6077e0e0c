/*
 * Handles list clicks and retry for the EvraBex screen. Tapping a VkUserItem hands its display
 * name to the parent fragment manager as a fragment result, then goes back. Retry dispatches
 * RefreshEvent to the view model's repository.
 */
package app.evrabex.ui

import android.os.Bundle
import android.view.View
import app.adapter.ItemClickListener
import app.adapter.SingleItem
import app.retry.RetryListener
import app.evrabex.items.VkUserItem
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment
import evrabex.RefreshEvent

class EvraBexClickHandler(private val fragment: EvraBexFragment) : ItemClickListener,
    RetryListener {
    override fun onItemClick(item: SingleItem, view: View) {
        // Clicks on any other item type are ignored.
        if (item is VkUserItem) {
            val bundle = Bundle()
            // The cast throws if the item's model is not a VkUserModel. The result is set before
            // the back press, so it is already on the parent manager when this screen leaves.
            bundle.putString("RESULT", (item.model as VkUserModel).displayName)
            fragment.parentFragmentManager
                .setFragmentResult("com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment", bundle)

            fragment.requireActivity().onBackPressed()
        }
    }

    override fun onRetry() {
        fragment.viewModel.repository.dispatch(RefreshEvent)
    }
}
