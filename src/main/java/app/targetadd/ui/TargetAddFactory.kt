/*
 * Builds one of three fragment dependencies, chosen by type: 0 gives Koin parameters holding the
 * "link" argument, 1 gives a divider provider over the fragment's adapter, and any other value
 * gives a Groupie adapter holding the fragment's section.
 */
package app.targetadd.ui

import androidx.recyclerview.widget.RecyclerView
import com.ru.notifications.vk.feature.targetadd.presentation.fragment.TargetAddDialogFragment
import com.xwray.groupie.GroupieAdapter
import org.koin.core.parameter.parametersOf
import app.ui.dividers2.SectionDividerProvider

class TargetAddFactory(
    val fragment: TargetAddDialogFragment,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when(type) {
            0 -> {
                // requireArguments throws when the fragment has no arguments, while a missing
                // "link" key gives a null parameter.
                val arg = fragment.requireArguments().getString("link")
                parametersOf(arg)
            }
            1 -> {
                SectionDividerProvider(fragment.requireContext(), fragment.adapterLazy.value)
            }
            else -> GroupieAdapter().apply {
                // Scroll state is not restored while the adapter is empty, and the section is its
                // only group.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                add(fragment.sectionLazy.value)
            }
        }
    }
}
