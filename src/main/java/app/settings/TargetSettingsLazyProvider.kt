/*
 * Each branch has its own precondition on the fragment. Branch 0 calls requireArguments twice, so
 * an arguments bundle must be set. Branch 1 reads viewBinding with !!, so the view must exist. The
 * last branch needs only the fragment's list model.
 */
package app.settings

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.ui.spacing.RecyclerDividerProvider
import com.bumptech.glide.g_2
import com.ru.notifications.vk.feature.targetsettings.databinding.FragmentTargetSettingsBinding
import com.ru.notifications.vk.feature.targetsettings.presentation.fragment.TargetSettingsFragment
import org.koin.core.parameter.parametersOf

/**
 * Creates the view model parameters (0), the item decoration (1) or the adapter (any other branch).
 */
class TargetSettingsLazyProvider(
    private val targetSettingsFragment: TargetSettingsFragment,
    private val branchIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (branchIndex) {
            0 -> {
                // requireArguments throws if the fragment was created without an arguments bundle.
                val type = g_2.m(targetSettingsFragment.requireArguments()).type
                val targetModel = g_2.m(targetSettingsFragment.requireArguments()).targetModel
                parametersOf(type, targetModel)
            }

            1 -> {
                val recyclerView = (targetSettingsFragment.viewBinding!! as FragmentTargetSettingsBinding).recyclerView
                val adapter = targetSettingsFragment.adapterDelegate.value
                // The divider provider gets the bound recycler view together with the value of the
                // fragment's adapter delegate.
                RecyclerDividerProvider(recyclerView, adapter)
            }

            else -> {
                ItemAdapter().apply {
                    // With PREVENT_WHEN_EMPTY, the RecyclerView holds back restoring its saved
                    // state until the adapter has items.
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    add(targetSettingsFragment.listModel)
                }
            }
        }
    }
}
