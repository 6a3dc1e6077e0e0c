/*
 * Builds one of two list helpers for the profile screen on each invoke, chosen by type, and
 * returns it as Any for the caller to cast.
 */
package app.navigation

import app.adapter.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment
import app.ui.dividers.ListDividerProvider

class ProfileAdapterFactory(
    val profileFragment: ProfileFragment,
    val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            ListDividerProvider(
                context = profileFragment.requireContext(),
                itemAdapter = profileFragment.adapterLazy.value
            )
        }
        else -> {
            // Any type other than 0 gives an ItemAdapter backed by the fragment's group that holds
            // back scroll-state restoration until it has items.
            ItemAdapter().also { it.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) }.also {
                it.addGroup(profileFragment.groupLazy.value)
            }
        }
    }
}
