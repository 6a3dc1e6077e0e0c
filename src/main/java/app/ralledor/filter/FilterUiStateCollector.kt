/*
 * Drives the filter screen from two flows. FilterUiState values toggle the loading, content and
 * expired views, refill the list through a DiffUtil diff, and manage the loading footer and
 * prefetching. Event values show a message dialog, scroll the list to the top, close the screen or
 * return the chosen targets. Everything goes through the fragment's binding, model, adapter, item
 * decoration and view model, so the binding must exist whenever a value arrives. Posted work is
 * stored under a view tag, so a newer runnable cancels a pending one on the same view.
 */
package app.ralledor.filter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.adapter.drainActions
import app.dialogs.BackPressHandler
import app.history.DetachRunnableListener
import app.history.ViewRunnable
import app.history.state.ApplyTargetsEvent
import app.history.state.BaseViewModel
import app.history.state.CloseScreenEvent
import app.history.state.ScrollToTopEvent
import app.history.state.StaticCancellableMessage
import app.shared.items.LoadingItemDelegate
import app.util2.AppUtils
import app.viewpost.PostedRunnable
import com.ru.notifications.vk.feature.veldanix.databinding.FragmentVeldaNixBinding
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment
import obnovex.ModelsDiffCallback
import kotlinx.coroutines.flow.FlowCollector
import ru.soldeto.viewpostsmart.R
import targets.filter.ContentState
import targets.filter.ExpiredState
import targets.filter.FilterUiState
import targets.filter.LoadingState
import veldanix.VeldaNixAdapterItem

// Type 0 renders the screen state, any other type handles the one-time events
class FilterUiStateCollector(
    private val fragment: VeldaNixFragment,
    private val type: Int
) : FlowCollector<Any> {
    /**
     * Each branch casts value to the type it expects, and a subtype that no branch lists throws
     * NoWhenBranchMatchedException.
     */
    override suspend fun emit(value: Any) {
        when (type) {
            0 -> fragment.run {
                val decoration = itemDecorationDelegate
                // When refreshEnabled is false, the swipe layout's enabled state is never changed
                // by any branch.
                val canRefresh = refreshEnabled
                val state = value as FilterUiState
                when {
                    state is LoadingState -> fragment.run {
                        clearFilterItem?.isVisible = false
                        with(binding!! as FragmentVeldaNixBinding) {
                            loadingView.isVisible = true
                            if (canRefresh) swipeRefreshLayout.isEnabled = false
                            expired.isVisible = false
                            stub.isVisible = false
                            save.isVisible = false

                            // Clearing the footer flag and invalidating the decorations makes the
                            // divider stop drawing its footer while loading.
                            val divider = decoration.value
                            divider.footer = false
                            divider.recyclerView.invalidateItemDecorations()
                            model.drainActions()
                        }

                    }

                    state is ContentState -> {
                        // The local names differ from the fields: existUpdated is
                        // clearFilterVisible, updatedClear is saveVisible and checkClearFilter is
                        // hasMore.
                        val existUpdated = state.clearFilterVisible
                        val updatedClear = state.saveVisible
                        val checkClearFilter = state.hasMore
                        val preparedMessages = state.items
                        clearFilterItem?.isVisible = existUpdated

                        with(binding!! as FragmentVeldaNixBinding) {
                            swipeRefreshLayout.apply {
                                loadingView.isVisible = false
                                if (canRefresh) isEnabled = true

                                expired.isVisible = false

                                // For example, zero items shows the stub even when hasMore is true
                                // and a loading footer is added below.
                                stub.isVisible = preparedMessages.isEmpty()
                                save.isVisible = updatedClear

                                // The decoration's footer flag follows the save button's
                                // visibility.
                                decoration.value.footer = updatedClear
                            }

                            val models = state.items
                            val filterBinding = binding!! as FragmentVeldaNixBinding
                            // Prefetch state is reset before the diff and then set again below,
                            // depending on hasMore.
                            adapter.resetPrefetch()
                            // Items currently shown, compared with the new ones
                            val shownItems = ArrayList<VeldaNixAdapterItem>()
                            // Only VeldaNixAdapterItem entries are collected, so a
                            // loading footer never enters the old list of the diff.
                            val itemCount = model.size()
                            for (i in 0 until itemCount) {
                                val item = model.getItem(i)
                                if (item is VeldaNixAdapterItem) {
                                    shownItems.add(item)
                                }
                            }
                            val oldModels = shownItems.toList()
                            // Old and new lists are compared with the view model's comparator.
                            val obnoVex = DiffUtil.calculateDiff(ModelsDiffCallback(viewModel.comparator, oldModels, models))
                            // Groups are updated and the list runnable is posted only when
                            // AppUtils.isSatisfied accepts the diff result.
                            if (AppUtils.isSatisfied(obnoVex)) {
                                model.updateGroups(models, obnoVex)
                                filterBinding.recyclerView.apply {

                                    // A runnable already posted under this tag is removed first,
                                    // so only the newest one runs.
                                    if (getTag(R.id.VIEW_POST_SMART_RUNNABLE) != null) {
                                        removeCallbacks(getTag(R.id.VIEW_POST_SMART_RUNNABLE) as Runnable)
                                    }
                                    val runnable = PostedRunnable(this, filterBinding, false, 9)
                                    setTag(R.id.VIEW_POST_SMART_RUNNABLE, runnable)
                                    addOnAttachStateChangeListener(DetachRunnableListener(this, runnable, 21))
                                    post(runnable)
                                }
                            }
                            // With more pages, prefetching is recalculated and activated and a
                            // loading footer is appended; otherwise both are cleared.
                            if (checkClearFilter) {
                                adapter.recalculatePrefetch()
                                adapter.prefetchState.active = true
                                model.setFooter(LoadingItemDelegate())
                            }
                            else {
                                adapter.resetPrefetch()
                                model.removeFooter()
                            }
                            // The same tag-and-post pattern posts a runnable carrying the new
                            // state on the swipe layout, after the list changes above.
                            swipeRefreshLayout.apply {
                                if (getTag(R.id.VIEW_POST_SMART_RUNNABLE) != null) {
                                    removeCallbacks(getTag(R.id.VIEW_POST_SMART_RUNNABLE) as Runnable)
                                }
                                val runnable = PostedRunnable(this, state, false, 10)
                                setTag(R.id.VIEW_POST_SMART_RUNNABLE, runnable)
                                addOnAttachStateChangeListener(DetachRunnableListener(this, runnable, 22))
                                post(runnable)
                            }
                        }
                    }

                    // Like the loading branch, this hides the clear-filter item and save button,
                    // disables refresh when allowed and clears the decoration footer, but it shows
                    // the expired view.
                    state is ExpiredState -> fragment.run {
                        clearFilterItem?.isVisible = false
                        with(binding!! as FragmentVeldaNixBinding) {
                            loadingView.isVisible = false
                            if (canRefresh) swipeRefreshLayout.isEnabled = false
                            expired.isVisible = true
                            save.isVisible = false
                            val divider = decoration.value
                            divider.footer = false
                            divider.recyclerView.invalidateItemDecorations()
                            model.drainActions()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> fragment.run {
                // Any other type expects a BaseViewModel, so a value of another type fails this
                // cast.
                val e = value as BaseViewModel
                when {
                    // The dialog uses the app name as its title and the its_clear string as its
                    // button text.
                    e is StaticCancellableMessage -> BackPressHandler.showMessage(this, getString(com.ru.notifications.vk.base.R.string.app_name), e.message, getString(com.ru.notifications.vk.base.R.string.its_clear), 56)
                    e is ScrollToTopEvent -> with(binding!! as FragmentVeldaNixBinding) {
                        if (recyclerView.getTag(R.id.VIEW_POST_SMART_RUNNABLE) != null) {
                            recyclerView.removeCallbacks(recyclerView.getTag(R.id.VIEW_POST_SMART_RUNNABLE) as Runnable)
                        }
                        // The scroll is posted to run on a later pass of the main thread's queue,
                        // after any earlier scroll under the tag is cancelled.
                        val runnable = ViewRunnable(recyclerView, 2)
                        recyclerView.setTag(R.id.VIEW_POST_SMART_RUNNABLE, runnable)
                        recyclerView.addOnAttachStateChangeListener(DetachRunnableListener(recyclerView, runnable, 20))
                        recyclerView.post(runnable)
                    }
                    // Closing goes through the activity's back handling rather than removing the
                    // fragment directly.
                    e is CloseScreenEvent -> requireActivity().onBackPressed()
                    e is ApplyTargetsEvent -> fragment.run {
                        returnResult(e.targets)
                    }
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
            }
        }
    }
}
