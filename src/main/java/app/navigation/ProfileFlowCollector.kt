/*
 * Drives the profile screen from two flows, and the branch index picks which one. With index 0,
 * each value is cast to ProfileState, and a loading or success state is rendered into the
 * fragment's binding, menu items and list model. With any other index, each value is cast to
 * CancellableMessage and either shows a dialog or triggers back navigation. Every emission reads
 * shared fragment state (viewBinding, the two menu items, refreshEnabled, the list model
 * delegate), so values must only arrive while the fragment's view exists. On success, the new
 * items are diffed against those already in the list model, and follow-up runnables are posted
 * that replace any runnable still queued on the same view.
 */
package app.navigation

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.concurrent.TaskRunner
import app.diff.hasChanges
import app.dialog.showDialog
import app.history.DetachRunnableListener
import app.message.BackMessage
import app.message.CancellableMessage
import app.message.StaticCancellableMessage
import app.profile.items.ParcelableDataItem
import app.section.drain
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.feature.profile.databinding.FragmentProfileBinding
import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment
import obnovex.FunctionDiffCallback
import kotlinx.coroutines.flow.FlowCollector
import profile.ProfileDiffCallback
import profile.ProfileLoadingState
import profile.ProfileState
import profile.ProfileSuccessState
import ru.soldeto.viewpostsmart.R as ViewPostSmartR

/**
 * The branch is fixed at construction, and a value of the wrong type for that branch makes the
 * `as` cast throw ClassCastException.
 */
class ProfileFlowCollector(
    private val profileFragment: ProfileFragment,
    private val branchIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Branch 0 renders profile states, any other branch handles one-time profile events.
     */
    override suspend fun emit(value: Any?) {
        when (branchIndex) {
            0 -> {
                val state = value as ProfileState
                // refreshEnabled gates every change to swipeRefresh.isEnabled below, so when it is
                // false the enabled flag of the swipe-refresh view is never touched here.
                val refreshEnabled = profileFragment.refreshEnabled
                val listModelDelegate = profileFragment.listModelDelegate
                // Only loading and success are handled; any other ProfileState subtype passes
                // through without effect.
                when (state) {
                    is ProfileLoadingState -> {
                        // The notification-settings alert is refreshed from the state's own field
                        // in both handled states, before any view changes.
                        profileFragment.showNotificationsAlert(state.notificationSettingsAlert)

                        profileFragment.firstMenuItem?.isVisible = false
                        profileFragment.secondMenuItem?.isVisible = false

                        // viewBinding!! throws if the binding is null, so this branch must only
                        // run while the fragment's view is created.
                        val binding = profileFragment.viewBinding!! as FragmentProfileBinding
                        binding.loadingView.visibility = View.VISIBLE
                        if (refreshEnabled) {
                            binding.swipeRefresh.isEnabled = false
                        }

                        // The success branch later builds its old list from whatever items this
                        // list model still holds.
                        drain(listModelDelegate.value)
                    }
                    is ProfileSuccessState -> {
                        profileFragment.showNotificationsAlert(state.notificationSettingsAlert)

                        // isRefreshing is a nullable Boolean with three outcomes: true shows only
                        // the second menu item, false shows only the first, and null hides both.
                        when (state.isRefreshing) {
                            true -> {
                                profileFragment.firstMenuItem?.isVisible = false
                                profileFragment.secondMenuItem?.isVisible = true
                            }
                            false -> {
                                profileFragment.firstMenuItem?.isVisible = true
                                profileFragment.secondMenuItem?.isVisible = false
                            }
                            null -> {
                                profileFragment.firstMenuItem?.isVisible = false
                                profileFragment.secondMenuItem?.isVisible = false
                            }
                        }

                        val binding = profileFragment.viewBinding!! as FragmentProfileBinding
                        val swipeRefresh = binding.swipeRefresh
                        // Leaving loading hides the loading view and, if refresh is supported,
                        // turns pull-to-refresh back on.
                        binding.loadingView.visibility = View.GONE
                        if (refreshEnabled) {
                            swipeRefresh.isEnabled = true
                        }

                        val newItems = state.itemList
                        val recyclerBinding = profileFragment.viewBinding!! as FragmentProfileBinding
                        val viewModel = profileFragment.viewModel
                        val listModel = listModelDelegate.value
                        // Items that are not ParcelableDataItem are skipped, so the old list can
                        // be shorter than getItemCount(); for example, 3 items with a foreign type
                        // in the middle give an old list of 2.
                        val oldItems = ArrayList<ParcelableDataItem>()
                        for (index in 0 until listModel.getItemCount()) {
                            val item = listModel.getItem(index)
                            if (item is ParcelableDataItem) {
                                oldItems.add(item)
                            }
                        }
                        // calculateDiff runs on the calling thread, comparing a snapshot copy of
                        // the old items with the new ones through the two ProfileDiffCallback
                        // functions (0 and 1).
                        val diffResult = DiffUtil.calculateDiff(
                            FunctionDiffCallback(
                                oldItems.toList(),
                                newItems,
                                ProfileDiffCallback(viewModel, 0),
                                ProfileDiffCallback(viewModel, 1)
                            )
                        )
                        // The list model is updated and the recycler runnable posted only when the
                        // diff reports changes; an identical list leaves both untouched.
                        if (hasChanges(diffResult)) {
                            listModelDelegate.value.update(newItems, diffResult)

                            // Cancel the runnable previously posted on this view, then post the new one
                            val recyclerView = recyclerBinding.profileRecyclerView
                            val tagKey = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                            // The tag holds the last runnable posted on this view, so a newer
                            // emission can remove it from the queue before it runs; the cast
                            // assumes only Runnables are stored under this key.
                            if (recyclerView.getTag(tagKey) != null) {
                                recyclerView.removeCallbacks(recyclerView.getTag(tagKey) as Runnable)
                            }
                            val runnable = TaskRunner(26, recyclerView, recyclerBinding)
                            recyclerView.setTag(tagKey, runnable)
                            recyclerView.addOnAttachStateChangeListener(DetachRunnableListener(recyclerView, runnable, 10))
                            recyclerView.post(runnable)
                        }

                        // Cancel the runnable previously posted on this view, then post the new one
                        val tagKey = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                        // This runnable is reposted on every success state, even when the diff
                        // found no changes, and it receives the state itself rather than the
                        // binding.
                        if (swipeRefresh.getTag(tagKey) != null) {
                            swipeRefresh.removeCallbacks(swipeRefresh.getTag(tagKey) as Runnable)
                        }
                        val runnable = TaskRunner(27, swipeRefresh, state)
                        swipeRefresh.setTag(tagKey, runnable)
                        swipeRefresh.addOnAttachStateChangeListener(DetachRunnableListener(swipeRefresh, runnable, 11))
                        swipeRefresh.post(runnable)
                    }
                }
            }
            else -> {
                // The cast fails for values that are not CancellableMessage, and subtypes other
                // than the two handled here are ignored.
                when (val event = value as CancellableMessage) {
                    is StaticCancellableMessage -> {
                        // The title and button text come from string resources; only the message
                        // text comes from the event.
                        val title = profileFragment.getString(R.string.app_name)
                        val message = event.message
                        val buttonText = profileFragment.getString(R.string.its_clear)
                        profileFragment.showDialog(title, message, buttonText)
                    }
                    is BackMessage -> {
                        // requireActivity throws if the fragment is not attached to an activity
                        // when this event arrives.
                        profileFragment.requireActivity().onBackPressed()
                    }
                }
            }
        }
    }
}
