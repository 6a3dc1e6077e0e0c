/*
 * Applies history screen states and one-off effects to the fragment's views, with caseIndex
 * choosing the branch: 0 treats every value as a HistoryState, and any other index treats it as a
 * BaseState effect. For a loaded state it diffs the adapter's current history items against the
 * newly mapped models and publishes the list only when something changed. It then sets up paging
 * and the refresh indicator. Work that must wait is posted to a view and stored under one tag key,
 * so a newer post cancels the pending one, and a DetachRunnableListener drops it if the view
 * detaches first.
 */
package app.history

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.ru.notifications.vk.base.R
import app.dialogs.showMessageDialog as confirmDelete
import obnovex.FunctionDiffCallback as HistoryObnoVex
import app.diff.DiffResults
import app.history.state2.BaseState
import effects.HistoryEffectBack
import effects.HistoryEffectRefresh
import app.history.state2.StaticCancellableMessage
import app.history.binding.HistoryBinding
import app.history.items.HistoryBaseItem
import app.store.HistoryState
import app.history.state2.Loading
import app.history.state2.Success as Loaded
import app.history.state2.Expired as Empty
import app.history.ui.areContentsTheSame
import app.history.ui.areItemsTheSame
import app.history.ui.modelMapper
import app.tasks.ViewRunnable
import kotlinx.coroutines.flow.FlowCollector
import app.shared.items.LoadingItemDelegate
import ru.soldeto.viewpostsmart.R as ViewPostSmartR
import sections.SectionUtils

internal class HistoryStateCollector(private val fragment: BaseListFragment, private val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return when (caseIndex) {
            0 -> {
                val state = value as HistoryState
                (fun(): Unit {
                    // Read once per emission; when false, the collector never touches the swipe
                    // layout's enabled flag.
                    val swipeEnabled = fragment.swipeRefreshEnabled
                    when (state) {
                        is Loading -> {
                            val b = fragment.binding as HistoryBinding
                            b.loadingView.visibility = View.VISIBLE
                            if (swipeEnabled) {
                                b.swipeRefreshLayout.isEnabled = false
                            }
                            b.expired.visibility = View.GONE
                            b.stub.visibility = View.GONE
                            // SectionUtils.clear runs for Loading and Empty, never for Loaded.
                            SectionUtils.clear(fragment.viewModel)
                        }
                        is Loaded -> {
                            val b = fragment.binding as HistoryBinding
                            val swipeRefreshLayout = b.swipeRefreshLayout
                            b.loadingView.visibility = View.GONE
                            if (swipeEnabled) {
                                swipeRefreshLayout.isEnabled = true
                            }
                            b.expired.visibility = View.GONE
                            // The stub shows only when the loaded list has zero models.
                            b.stub.visibility = if (state.modelList.isEmpty()) View.VISIBLE else View.GONE
                            // Each model must be non-null; a null entry throws at !! after the
                            // visibility changes above have already been applied.
                            val items = state.modelList.map { fragment.viewModel.modelMapper(it!!) }
                            (fun(): Unit {
                                val isFull = state.isLoading
                                val b = fragment.binding as HistoryBinding
                                // Prefetch is reset before the diff and is re-enabled below only
                                // when the state reports isLoading.
                                fragment.adapter.resetPrefetch()
                                (fun(): Unit {
                                    val presenter = fragment.viewModel
                                    (fun(): Unit {
                                        val source = fragment.adapter
                                        (fun(): Unit {
                                            // Only adapter entries that are HistoryBaseItem enter
                                            // the old list; for example, an adapter with three
                                            // items, one of them of another type, gives an old
                                            // list of two.
                                            val oldList = ArrayList<HistoryBaseItem>().apply {
                                                for (i in 0 until source.getItemCount()) {
                                                    val item = source.getItem(i)
                                                    if (item is HistoryBaseItem) {
                                                        add(item)
                                                    }
                                                }
                                            }.toList()
                                            (fun(): Unit {
                                                val result = DiffUtil.calculateDiff(
                                                    HistoryObnoVex(
                                                        oldList,
                                                        items,
                                                        presenter.areItemsTheSame,
                                                        presenter.areContentsTheSame
                                                    )
                                                )
                                                // When the diff finds no change, items keeps its old
                                                // value and nothing is posted, but the paging and
                                                // refresh steps below still run.
                                                if (DiffResults.hasChanges(result)) {
                                                    fragment.viewModel.items.value = items
                                                    (fun(): Unit {
                                                        b.recyclerView.run {
                                                            // A pending runnable stored under this tag is replaced by the new one.
                                                            val key = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                                                            // The recycler view's tag holds the last pending
                                                            // runnable, whether from this branch or from a
                                                            // refresh effect, so either one cancels the other
                                                            // before it runs.
                                                            if (getTag(key) != null) {
                                                                removeCallbacks(getTag(key) as Runnable)
                                                            }
                                                            val runnable = ViewRunnable(1, this, b)
                                                            setTag(key, runnable)
                                                            // Each post adds a listener that removes the
                                                            // runnable if the view detaches before it runs.
                                                            addOnAttachStateChangeListener(DetachRunnableListener(this, runnable, 1))
                                                            post(runnable)
                                                        }
                                                    })()
                                                }
                                            })()
                                        })()
                                    })()
                                })()
                                // isFull comes from state.isLoading: when true, prefetch is
                                // enabled with loadMore as its callback and a loading footer is
                                // set; otherwise both are removed.
                                if (isFull) {
                                    fragment.adapter.enablePrefetch { fragment.viewModel.loadMore() }
                                    fragment.viewModel.setFooter(LoadingItemDelegate())
                                } else {
                                    fragment.adapter.resetPrefetch()
                                    fragment.viewModel.removeFooter()
                                }
                            })()
                            (fun(): Unit {
                                // The swipe layout keeps its own tag under the same key, so this
                                // post only replaces an earlier refresh-indicator update.
                                swipeRefreshLayout.run {
                                    val key = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                                    if (getTag(key) != null) {
                                        removeCallbacks(getTag(key) as Runnable)
                                    }
                                    // The runnable clears the tag itself after applying
                                    // isRefreshing, so a later emission finds no pending runnable
                                    // to cancel.
                                    val runnable = Runnable { isRefreshing = state.isRefreshing; setTag(key, null) }
                                    setTag(key, runnable)
                                    addOnAttachStateChangeListener(DetachRunnableListener(this, runnable, 2))
                                    post(runnable)
                                }
                            })()
                        }
                        is Empty -> {
                            val b = fragment.binding as HistoryBinding
                            b.loadingView.visibility = View.GONE
                            if (swipeEnabled) {
                                b.swipeRefreshLayout.isEnabled = false
                            }
                            // Empty shows the expired panel and leaves the stub's visibility as an
                            // earlier state set it.
                            b.expired.visibility = View.VISIBLE
                            SectionUtils.clear(fragment.viewModel)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                })()
            }
            else -> {
                // Effect values must be BaseState; anything else throws ClassCastException.
                val effect = value as BaseState
                (fun(): Unit {
                    if (effect is StaticCancellableMessage) {
                        val title = fragment.getString(R.string.app_name)
                        val message = effect.message
                        val buttonName = fragment.getString(R.string.its_clear)
                        // Shows a message dialog titled with the app name and a single
                        // acknowledgement button.
                        fragment.confirmDelete(title, message, buttonName)
                    } else if (effect is HistoryEffectRefresh) {
                        (fun(): Unit {
                            (fragment.binding as HistoryBinding).recyclerView.run {
                                val key = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                                if (getTag(key) != null) {
                                    removeCallbacks(getTag(key) as Runnable)
                                }
                                val runnable = ViewRunnable(0, this, this)
                                setTag(key, runnable)
                                addOnAttachStateChangeListener(DetachRunnableListener(this, runnable, 0))
                                post(runnable)
                            }
                        })()
                    } else if (effect is HistoryEffectBack) {
                        // Back is handed to the activity; requireActivity throws if the fragment
                        // is not attached.
                        fragment.requireActivity().onBackPressed()
                    } else {
                        // Any other effect type fails loudly rather than being ignored.
                        throw NoWhenBranchMatchedException()
                    }
                })()
            }
        }
    }
}
