/*
 * Creates one of two list helpers for the settings fragment, chosen by kind and returned as Any,
 * so callers must cast. Kind 0 wraps the context and the fragment's adapter in a
 * ListDividerDecoration; any other kind makes a new adapter and passes it the fragment's group.
 */
package app.di4

import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment

class SettingsAdapterFactory(
    val fragment: NotificationSettingsFragment,
    val kind: Int,
) :
    Function0<Any> {
    override operator fun invoke(): Any {
        val fragment = fragment
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val adapter = fragment.adapterLazy.value
                return listdivider.ListDividerDecoration(context, adapter)
            }
            else -> {
                val itemAdapter = lr.b_2()
                itemAdapter.stateRestorationPolicy =
                    androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                itemAdapter.b(fragment.groupLazy.value)
                return itemAdapter
            }
        }
    }
}
