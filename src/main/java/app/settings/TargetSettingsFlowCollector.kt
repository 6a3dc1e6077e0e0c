/*
 * Drives the target-settings screen from two flows, chosen by branch index. Index 0 casts values
 * to TargetSettingState and renders loading, success or error into the binding, the list model and
 * the item-decoration provider. Any other index casts values to CancellableEventBase and shows a
 * dialog or navigates back. Every emission reads the fragment's viewBinding, listModel,
 * refreshEnabled and itemDecorationDelegate, so values must arrive while the view exists. On
 * success, the items are diffed against the list model and runnables are posted to the recycler
 * view and the swipe-refresh view, each replacing any earlier one stored in that view's tag.
 */
package app.settings

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.concurrent.TaskRunner
import app.diff.hasChanges
import app.dialog.showDialog
import app.history.DetachRunnableListener
import app.section.drain
import app.targetsettings.items.TargetSettingBase
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.feature.targetsettings.databinding.FragmentTargetSettingsBinding
import com.ru.notifications.vk.feature.targetsettings.presentation.fragment.TargetSettingsFragment
import obnovex.FunctionDiffCallback
import kotlinx.coroutines.flow.FlowCollector
import ru.soldeto.viewpostsmart.R as ViewPostSmartR
import targetsetting.TargetSettingCallback
import targetsetting.TargetSettingErrorState
import targetsetting.TargetSettingLoadingState
import targetsetting.TargetSettingState
import targetsetting.TargetSettingSuccessState
import targetsettings.BackEvent
import targetsettings.CancellableEventBase
import targetsettings.StaticCancellableEvent

/**
 * The branch is fixed at construction, and a value of the wrong type for it makes the `as` cast
 * throw ClassCastException.
 */
class TargetSettingsFlowCollector(
    private val targetSettingsFragment: TargetSettingsFragment,
    private val branchIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Branch 0 renders target settings states, any other branch handles one-time events.
     */
    override suspend fun emit(value: Any?) {
        when (branchIndex) {
            0 -> {
                val state = value as TargetSettingState
                // In all three states, the provider's hasActionButton flag is set to match whether
                // the save button is visible.
                val itemDecorationDelegate = targetSettingsFragment.itemDecorationDelegate
                val refreshEnabled = targetSettingsFragment.refreshEnabled
                // Only loading, success and error are handled; any other state subtype is ignored.
                when (state) {
                    is TargetSettingLoadingState -> {
                        // viewBinding!! throws if the binding is null, so states must only be
                        // collected while the view is created.
                        val binding = targetSettingsFragment.viewBinding!! as FragmentTargetSettingsBinding
                        binding.loadingView.visibility = View.VISIBLE
                        if (refreshEnabled) {
                            binding.swipeRefresh.isEnabled = false
                        }

                        // While loading, the empty-list stub and the save button are both hidden.
                        binding.stub.visibility = View.GONE
                        binding.save.visibility = View.GONE

                        drain(targetSettingsFragment.listModel)

                        val provider = itemDecorationDelegate.value
                        provider.hasActionButton = false
                        // After the flag changes, the decorations are invalidated so the recycler
                        // view applies them again.
                        provider.recyclerView.invalidateItemDecorations()
                    }
                    is TargetSettingSuccessState -> {
                        val binding = targetSettingsFragment.viewBinding!! as FragmentTargetSettingsBinding
                        val swipeRefresh = binding.swipeRefresh
                        binding.loadingView.visibility = View.GONE
                        if (refreshEnabled) {
                            swipeRefresh.isEnabled = true
                        }

                        val enabled = state.enabled
                        // The stub shows only for an empty item list, and the save button only
                        // when the state is enabled; for example, an empty list with enabled true
                        // shows both.
                        binding.stub.visibility = if (state.items.isEmpty()) View.VISIBLE else View.GONE
                        binding.save.visibility = if (enabled) View.VISIBLE else View.GONE

                        val newItems = state.items
                        val recyclerBinding = targetSettingsFragment.viewBinding!! as FragmentTargetSettingsBinding
                        val viewModel = targetSettingsFragment.viewModel
                        val listModel = targetSettingsFragment.listModel
                        // Items that are not TargetSettingBase are skipped, so the old list can be
                        // shorter than the list model's item count.
                        val oldItems = ArrayList<TargetSettingBase>()
                        for (index in 0 until listModel.getItemCount()) {
                            val item = listModel.getItem(index)
                            if (item is TargetSettingBase) {
                                oldItems.add(item)
                            }
                        }
                        // The diff runs on the calling thread over a snapshot of the old items,
                        // using TargetSettingCallback instances 1 and 2 as the comparison
                        // functions.
                        val diffResult = DiffUtil.calculateDiff(
                            FunctionDiffCallback(
                                oldItems.toList(),
                                newItems,
                                TargetSettingCallback(viewModel, 1),
                                TargetSettingCallback(viewModel, 2)
                            )
                        )
                        // The list model is updated and the recycler runnable posted only when the
                        // diff reports changes.
                        if (hasChanges(diffResult)) {
                            targetSettingsFragment.listModel.update(newItems, diffResult)

                            // Cancel the runnable previously posted on this view, then post the new one
                            val recyclerView = recyclerBinding.recyclerView
                            val tagKey = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                            // The stored tag lets a newer emission remove a runnable that has not
                            // run yet; the cast assumes only Runnables are stored under this key.
                            if (recyclerView.getTag(tagKey) != null) {
                                recyclerView.removeCallbacks(recyclerView.getTag(tagKey) as Runnable)
                            }
                            val runnable = TaskRunner(28, recyclerView, recyclerBinding)
                            recyclerView.setTag(tagKey, runnable)
                            recyclerView.addOnAttachStateChangeListener(DetachRunnableListener(recyclerView, runnable, 12))
                            recyclerView.post(runnable)
                        }

                        // The provider's flag follows the save button's visibility, and this is
                        // set whether or not the list changed.
                        itemDecorationDelegate.value.hasActionButton = enabled

                        // Cancel the runnable previously posted on this view, then post the new one
                        val tagKey = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                        // This runnable is reposted on every success state, even without list
                        // changes, and it receives the state itself.
                        if (swipeRefresh.getTag(tagKey) != null) {
                            swipeRefresh.removeCallbacks(swipeRefresh.getTag(tagKey) as Runnable)
                        }
                        val runnable = TaskRunner(29, swipeRefresh, state)
                        swipeRefresh.setTag(tagKey, runnable)
                        swipeRefresh.addOnAttachStateChangeListener(DetachRunnableListener(swipeRefresh, runnable, 13))
                        swipeRefresh.post(runnable)
                    }
                    is TargetSettingErrorState -> {
                        val binding = targetSettingsFragment.viewBinding!! as FragmentTargetSettingsBinding
                        binding.loadingView.visibility = View.GONE
                        if (refreshEnabled) {
                            binding.swipeRefresh.isEnabled = false
                        }

                        binding.expired.visibility = View.VISIBLE
                        binding.stub.visibility = View.GONE
                        binding.save.visibility = View.GONE

                        // The list is emptied and the save button hidden here, just as in the
                        // loading state.
                        drain(targetSettingsFragment.listModel)

                        val provider = itemDecorationDelegate.value
                        provider.hasActionButton = false
                        provider.recyclerView.invalidateItemDecorations()
                    }
                }
            }
            else -> {
                // Values that are not CancellableEventBase fail the cast, and subtypes other than
                // the two below are ignored.
                when (val event = value as CancellableEventBase) {
                    is StaticCancellableEvent -> {
                        val title = targetSettingsFragment.getString(R.string.app_name)
                        val message = event.message
                        val buttonText = targetSettingsFragment.getString(R.string.its_clear)
                        // The title and button text come from string resources; only the message
                        // comes from the event.
                        targetSettingsFragment.showDialog(title, message, buttonText)
                    }
                    is BackEvent -> {
                        // requireActivity throws if the fragment is detached when the back event
                        // arrives.
                        targetSettingsFragment.requireActivity().onBackPressed()
                    }
                }
            }
        }
    }
}
