/*
 * Collects flow values for the EvraBex screen, with caseIndex choosing the kind. Index 0 takes
 * view states and drives the binding's panels, search text, list contents and loading footer.
 * Other indexes take one-off events and show a message dialog or go back. On success, the
 * VkUserItems now in usersState are diffed against the new list, and the update is applied only
 * when the diff has changes. postReplacing keeps at most one pending posted action per view, so
 * repeated states don't stack redraws or refresh resets.
 */
package app.evrabex.ui

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.diff.DiffResults as DiffUtils
import obnovex.ModelsDiffCallback
import app.solroto.state.ErrorState
import app.solroto.state.LoadingState
import app.solroto.state.Success as SuccessState
import app.solroto.state.ViewState as UsersState
import app.history.items2.CloseEvent
import evrabex.StaticCancellableMessage
import app.history.items2.VkUserEvent
import app.adapter.SingleItem
import app.shared.items.LoadingItemDelegate
import app.dialogs.showMessageDialog as showCancellableMessage
import app.history.platform.NotificationsUtils as AppUtils
import app.evrabex.items.VkUserItem
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.feature.evrabex.databinding.FragmentEvraBexBinding
import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment
import differ.DetailedItemDiffer
import kotlinx.coroutines.flow.FlowCollector
import ru.soldeto.viewpostsmart.R as PostSmartR

class EvraBexStateObserver(private val fragment: EvraBexFragment, private val caseIndex: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (caseIndex) {
            0 -> {
                val state = value as UsersState
                // Read once per emission. When it is false, the swipe layout's enabled flag is
                // never touched: pull stays off during loading and error and comes back on success
                // only for screens that allow refresh.
                val refreshEnable = fragment.isRefreshEnabled
                when (state) {
                    is LoadingState -> {
                        with(fragment.binding as FragmentEvraBexBinding) {
                            loadingView.visibility = View.VISIBLE
                            if (refreshEnable) swipeRefreshLayout.isEnabled = false
                            expired.visibility = View.GONE
                            searchContainer.visibility = View.VISIBLE
                            stub.visibility = View.GONE
                            AppUtils.drainActions(fragment.usersState)
                        }
                    }

                    is SuccessState -> with(fragment) {
                        val searchWatcher = fragment.searchWatcher
                        with(fragment.binding as FragmentEvraBexBinding) {
                            // A null text becomes null here and never equals query.toString(), so
                            // the text is then rewritten.
                            val oldQuery = searchEditText.text?.toString()

                            val query = state.query
                            val itemList = state.itemList
                            // The text is rewritten only when it differs, because setText on every
                            // state would reset the cursor. The watcher is detached around setText
                            // so the programmatic change is not handled as user input.
                            if (oldQuery != query.toString()) {
                                searchEditText.removeTextChangedListener(searchWatcher)
                                searchEditText.setText(state.query)
                                searchEditText.addTextChangedListener(searchWatcher)
                            }

                            loadingView.visibility = View.GONE
                            if (refreshEnable) swipeRefreshLayout.isEnabled = true
                            expired.visibility = View.GONE
                            searchContainer.visibility = View.VISIBLE
                            // The empty stub shows only when the new list has no items.
                            stub.visibility = if (itemList.isEmpty()) View.VISIBLE else View.GONE

                            val isLoading = state.isLoading
                            adapter.resetPrefetch()

                            // Текущие элементы пользователей для сравнения с новым списком
                            val currentItems = ArrayList<SingleItem>()
                            val count = usersState.itemCount
                            // Only VkUserItems are collected, so a loading footer stays out of the
                            // diff. For example, 3 users plus a footer gives count 4 but 3 current
                            // items.
                            for (index in 0 until count) {
                                val item = usersState.getItem(index)
                                if (item is VkUserItem) {
                                    currentItems.add(item)
                                }
                            }
                            val diff = DiffUtil.calculateDiff(
                                ModelsDiffCallback(viewModel.comparator as DetailedItemDiffer<Any>, currentItems.toList(), itemList)
                            )
                            // Decorations are invalidated after the groups change so dividers are
                            // recomputed for the new positions. The invalidation is posted so it
                            // runs after the current message.
                            if (DiffUtils.hasChanges(diff)) {
                                usersState.updateGroups(itemList, diff)
                                postReplacing(recyclerView, Runnable { recyclerView.invalidateItemDecorations() })
                            }

                            // While more pages are loading, prefetch is recalculated and scheduled
                            // and a LoadingItemDelegate footer is shown. Otherwise the footer is
                            // removed.
                            if (isLoading) {
                                adapter.recalculatePrefetch()
                                adapter.prefetchState.scheduled = true
                                usersState.setFooter(LoadingItemDelegate())
                            } else {
                                adapter.resetPrefetch()
                                usersState.removeFooter()
                            }

                            // Clearing the refresh spinner is posted as well, replacing any
                            // earlier pending clear on the same view.
                            postReplacing(swipeRefreshLayout, Runnable { swipeRefreshLayout.isRefreshing = false })
                        }
                    }

                    is ErrorState -> {
                        with(fragment.binding as FragmentEvraBexBinding) {
                            loadingView.visibility = View.GONE
                            if (refreshEnable) swipeRefreshLayout.isEnabled = false
                            // The error state shows the expired panel and hides search. The stub
                            // keeps whatever visibility it had before.
                            expired.visibility = View.VISIBLE
                            searchContainer.visibility = View.GONE
                            AppUtils.drainActions(fragment.usersState)
                        }
                    }
                }
            }
            else -> {
                // Non-zero indexes expect a VkUserEvent. Subtypes other than the two below are
                // ignored.
                val string = value as VkUserEvent
                when (string) {
                    is StaticCancellableMessage -> {
                        fragment.showCancellableMessage(
                            fragment.getString(R.string.app_name),
                            string.message,
                            fragment.getString(R.string.its_clear)
                        )
                    }

                    is CloseEvent -> fragment.requireActivity().onBackPressed()
                }
            }
        }
    }

    /** Ставит действие в очередь view вместо ранее поставленного и снимает его при отсоединении view */
    private fun postReplacing(view: View, action: Runnable) {
        // This tag id holds the one pending action for the view.
        val key = PostSmartR.id.VIEW_POST_SMART_RUNNABLE
        if (view.getTag(key) != null) {
            val tag = view.getTag(key)
            // The cast throws if something else stored a non-Runnable under this tag. The previous
            // object is also an attach listener, so it is unregistered as well.
            view.removeCallbacks(tag as Runnable)
            if (tag is View.OnAttachStateChangeListener) view.removeOnAttachStateChangeListener(tag)
        }
        // Each call replaces the previous listener with its own, which on detach removes only its
        // own action and then itself.
        val posted = object : Runnable, View.OnAttachStateChangeListener {
            override fun run() = action.run()

            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                v.removeCallbacks(this)
                v.removeOnAttachStateChangeListener(this)
            }
        }
        view.setTag(key, posted)
        view.addOnAttachStateChangeListener(posted)
        // View.post runs the action on the UI thread. On a view that is not yet attached, it is
        // queued until attachment.
        view.post(posted)
    }
}
