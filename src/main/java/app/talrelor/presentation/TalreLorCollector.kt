/*
 * Renders flow values onto a TalreLorFragment, and index decides how each value is read. Index 0
 * casts the value to TargetState and updates the loading, list and expired views. Any other index
 * casts it to AppMessage and either shows a dialog or goes back. Both modes read fragment.binding
 * with !!, so values may only arrive while the view binding is set. On Loaded, the current adapter
 * items are diffed against the new ones before the adapter is updated. Follow-up runnables are
 * then posted to the recycler and swipe-refresh views, replacing any runnable still pending under
 * the same view tag.
 */
package app.talrelor.presentation

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.data.mapping.DiffCallbackFunction
import app.data.mapping.Failed
import app.data.mapping.Loaded
import app.data.mapping.Loading
import app.data.mapping.TargetState
import app.dialogs.onMessage
import app.diff.isSatisfied
import app.history.DetachRunnableListener
import app.message.AppMessage
import app.message.BackMessage
import app.message.StaticCancellableMessage
import app.util2.actions
import app.view.PostAttachRunnable
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.feature.talrelor.databinding.FragmentTalreLorBinding
import com.ru.notifications.vk.feature.talrelor.presentation.fragment.TalreLorFragment
import obnovex.FunctionDiffCallback
import kotlinx.coroutines.flow.FlowCollector
import notifications.talrelor.holder.DetailedCacheItem
import ru.soldeto.viewpostsmart.R as ViewPostSmartR

class TalreLorCollector(
    private val fragment: TalreLorFragment,
    private val index: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (index) {
            0 -> {

                // A value of any other type throws ClassCastException here; after the cast, smart
                // casting lets the when below match the state subtypes.
                value as TargetState

                // Read once per emission; pull-to-refresh is toggled only when the fragment
                // supports it.
                val refreshSupported = fragment.refreshSupported
                val state = fragment.state

                when (value) {
                    is Loading -> {
                        (fragment.binding!! as FragmentTalreLorBinding).run {
                            loadingView.visibility = View.VISIBLE
                            if (refreshSupported) {
                                swipeRefreshLayout.isEnabled = false
                            }
                            expired.visibility = View.GONE

                            state.actions()
                        }
                    }

                    is Loaded -> {
                        // The run block returns the swipe-refresh layout so the same view can be
                        // used for the runnable posted after the list update.
                        val swipeRefreshLayout = (fragment.binding!! as FragmentTalreLorBinding).run {
                            loadingView.visibility = View.GONE
                            if (refreshSupported) {
                                swipeRefreshLayout.isEnabled = true
                            }
                            expired.visibility = View.GONE
                            swipeRefreshLayout
                        }

                        val items = value.items
                        val binding = fragment.binding!! as FragmentTalreLorBinding
                        val viewModel = fragment.viewModel

                        // Only DetailedCacheItem entries of the current adapter form the old list.
                        // Items of other types are left out of the diff, so an empty adapter diffs
                        // as an empty old list.
                        val currentItems = ArrayList<DetailedCacheItem>()
                        for (position in 0 until state.itemCount) {
                            val item = state.getItem(position)
                            if (item is DetailedCacheItem) {
                                currentItems.add(item)
                            }
                        }

                        // calculateDiff runs synchronously on the collecting thread, comparing the
                        // snapshot above with the new items through callbacks built on the view
                        // model.
                        val diffResult = DiffUtil.calculateDiff(
                            FunctionDiffCallback(
                                currentItems.toList(),
                                items,
                                DiffCallbackFunction(viewModel, 0),
                                DiffCallbackFunction(viewModel, 1)
                            )
                        )
                        val runnableTag = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE

                        // The adapter update and the recycler runnable happen only when
                        // isSatisfied holds for the result, but the swipe-refresh runnable below
                        // is posted in every Loaded case.
                        if (diffResult.isSatisfied) {
                            state.updateGroups(
                                groups = items,
                                diffResult = diffResult,
                            )

                            // Replace a runnable still pending on the view before posting a new one
                            val recyclerView = binding.recyclerView
                            // The tag holds the last posted runnable, so removing it first keeps
                            // at most one pending runnable per view.
                            if (recyclerView.getTag(runnableTag) != null) {
                                recyclerView.removeCallbacks(recyclerView.getTag(runnableTag) as Runnable)
                            }
                            val recyclerRunnable = PostAttachRunnable(recyclerView, binding, false, 15)
                            recyclerView.setTag(runnableTag, recyclerRunnable)
                            // The attach-state listener receives the same runnable, so that
                            // runnable is tied to the view's attach and detach events.
                            recyclerView.addOnAttachStateChangeListener(
                                DetachRunnableListener(recyclerView, recyclerRunnable, 24)
                            )
                            recyclerView.post(recyclerRunnable)
                        }

                        // Same replace-then-post sequence for the swipe-refresh layout, this time
                        // carrying the Loaded value itself.
                        if (swipeRefreshLayout.getTag(runnableTag) != null) {
                            swipeRefreshLayout.removeCallbacks(swipeRefreshLayout.getTag(runnableTag) as Runnable)
                        }
                        val refreshRunnable = PostAttachRunnable(swipeRefreshLayout, value, false, 16)
                        swipeRefreshLayout.setTag(runnableTag, refreshRunnable)
                        swipeRefreshLayout.addOnAttachStateChangeListener(
                            DetachRunnableListener(swipeRefreshLayout, refreshRunnable, 25)
                        )
                        swipeRefreshLayout.post(refreshRunnable)
                    }

                    is Failed -> {
                        (fragment.binding!! as FragmentTalreLorBinding).run {
                            loadingView.visibility = View.GONE
                            if (refreshSupported) {
                                swipeRefreshLayout.isEnabled = false
                            }
                            expired.visibility = View.VISIBLE

                            state.actions()
                        }
                    }

                }
            }

            else -> {

                // Non-zero indices expect an AppMessage, and any other type throws
                // ClassCastException. Message types other than the two matched below are ignored.
                value as AppMessage

                fragment.run {
                    when (value) {
                        is StaticCancellableMessage -> {
                            onMessage(
                                title = getString(R.string.app_name),
                                message = value.message,
                                negativeButtonText = getString(R.string.its_clear),
                            )
                        }

                        is BackMessage -> {

                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached when this message arrives.
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }
        }

    }

}
