/*
 * Builds one object for the advertising dialog fragment, chosen by kind. Kind 0 gives clipboard
 * copy info from the fragment's "info" argument, 1 gives an item spacing provider over the
 * fragment's adapter, and any other kind gives a new item adapter.
 */
package app.talbezo

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.grouphistory.menu.ClipboardToasts
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import notifications.ui.spacing.ItemSpacingProvider

internal class TalbeZoFactory(
    private val fragment: GarvaToAdvertisingDialogFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ClipboardToasts
                .copyInfo(fragment.requireArguments().getString("info"))
            1 -> ItemSpacingProvider(fragment.requireContext(), fragment.adapter.value)
            else -> ItemAdapter().apply {
                // PREVENT_WHEN_EMPTY holds back restoring RecyclerView state while this adapter
                // has no items.
                stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                add(fragment.placeholderState.value)
            }
        }
    }
}
