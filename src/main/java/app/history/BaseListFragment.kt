/*
 * Shows history entries from a subclass-supplied HistoryViewModel in a RecyclerView, with
 * swipe-to-refresh, prefetch-driven paging through loadMore and a confirmation dialog before
 * deleting an entry. onViewCreated wires the layout manager, decoration, adapter and header to the
 * new view, and onDestroyView detaches them all before calling super. createJobs starts four
 * collectors on lifecycleScope: the list feed, delete requests, and the base class's state and
 * effect flows. The view model's active flag follows both page visibility (pause/resume) and the
 * fragment lifecycle (onPause/onResume).
 */
package app.history

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.dialog.ConfirmDialog
import app.format.DateFormatter
import app.history.binding.HistoryBinding
import app.history.binding.ProgressDateItemBinding
import notifications.divider.DividerProvider as HistoryItemDecoration
import app.history.ui.HistoryViewModel
import app.logout.LogoutConfirmDialog
import app.prefetch.PrefetchAdapter
import app.prefetch.state.SheetOffsetUpdater as PrefetchController
import app.scroll.DeferringScrollListener
import com.ru.notifications.vk.base.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.module.Module

/**
 * Фрагмент истории
 */
abstract class BaseListFragment(
    koinModules: List<Module>
) : BaseFragment<HistoryBinding>(koinModules, HistoryBinding::inflate) {

    /**
     * Bound in onViewCreated and cleared only after super.onDestroyView has run.
     */
    var progressBinding: ProgressDateItemBinding? = null
    /**
     * A non-null value means a delete dialog is open, and confirmDelete ignores new requests until
     * DeferredAction's type 0 cancel sets this back to null.
     */
    var confirmDialog: LogoutConfirmDialog? = null

    val swipeRefreshEnabled = true

    /**
     * These lazy instances live as long as the fragment, not the view, so the same objects are
     * reattached each time the view is recreated.
     */
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(requireContext())
    }

    private val decoration by lazy(LazyThreadSafetyMode.NONE) {
        // Reading the decoration also creates the adapter, because the adapter is passed in.
        HistoryItemDecoration(requireContext(), adapter)
    }

    val dateFormatter: DateFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateFormatter()
    }

    val adapter: PrefetchAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PrefetchAdapter(20)
    }

    /**
     * Handed to the header in onViewCreated along with the RecyclerView.
     */
    private val scrollListener = DeferringScrollListener(this, 1)
    private val offsetListener = OffsetListener(this)

    constructor() : this(emptyList())

    abstract val viewModel: HistoryViewModel

    override fun isRefreshable(): Boolean = true

    /**
     * Deactivates the view model before clearing isPageVisible, so onPause sees a hidden page and
     * does not deactivate it again.
     */
    override fun pause() {
        viewModel.setActive(false)
        isPageVisible = false
    }

    override fun resume() {
        isPageVisible = true
        viewModel.setActive(true)
    }

    override fun createJobs(): List<Job> {
        return listOf(
            lifecycleScope.launch {
                // A null footer adds nothing, so 3 items plus a footer give 4 rows and 3 items
                // without a footer give 3; prefetch is recalculated after every submit.
                viewModel.items.combine(viewModel.footer) { items, footer -> items + listOfNotNull(footer) }
                    .collect { adapter.submitList(it); adapter.recalculatePrefetch() }
            },
            lifecycleScope.launch {
                viewModel.deleteRequests.collect { confirmDelete(it) }
            },
            lifecycleScope.launch { collectHistoryState() },
            lifecycleScope.launch { collectHistoryEffect() }
        )
    }

    override fun initViews() {}

    /**
     * Переподключает слушатель смещения [com.google.android.material.appbar.AppBarLayout].
     */
    fun reattachOffsetListener() {
        // Removing first keeps repeated calls from registering the same listener twice.
        val appBar = binding!!.appbar
        appBar.removeOnOffsetChangedListener(offsetListener)
        appBar.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Метод вызывается при удалении истории
     */
    fun confirmDelete(uid: String) {
        if (confirmDialog != null) {
            return
        }
        val context = requireContext()
        // Type 0 makes confirm dispatch DeleteHistoryEvent(uid) to the view model and cancel
        // dismiss the dialog and clear confirmDialog.
        val listener = DeferredAction(0, this, uid)

        val title = context.getString(R.string.delete)
        val message = context.getString(
            com.ru.notifications.vk.feature.history.R.string.message_history_delete
        )
        val accept = context.getString(R.string.confirm)
        val cancel = context.getString(R.string.cancel)
        val color = ContextCompat.getColor(context, R.color.colorAccent)

        val dialog = LogoutConfirmDialog(
            context,
            title,
            message,
            accept,
            cancel,
            true,
            color,
            listener
        )
        ConfirmDialog.show(dialog)
        confirmDialog = dialog
    }

    override fun onDestroyView() {
        // All teardown reads the binding, so it runs before super.onDestroyView.
        val historyBinding = binding!!
        viewModel.setActive(false)
        historyBinding.header.detachRecyclerView()
        historyBinding.appbar.removeOnOffsetChangedListener(offsetListener)
        historyBinding.swipeRefreshLayout.setOnRefreshListener(null)
        val prefetch = adapter.prefetchState
        // The adapter outlives the view, so its prefetch state is unscheduled and its behavior
        // dropped before the view goes away.
        prefetch.scheduled = false
        prefetch.behavior = null
        val recyclerView = historyBinding.recyclerView
        recyclerView.removeItemDecoration(decoration)
        // LinearLayoutManager refuses to attach to a second RecyclerView while it is still
        // attached to one, so it is detached before the reused instance meets the next view.
        recyclerView.layoutManager = null
        recyclerView.adapter = null
        super.onDestroyView()
        progressBinding = null
    }

    override fun onPause() {
        // Only a visible page is deactivated here, because pause() has already deactivated a
        // hidden one.
        if (isPageVisible) {
            viewModel.setActive(false)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isPageVisible) {
            viewModel.setActive(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val prefetch = adapter.prefetchState
        // The adapter's prefetch state stores the highest visible item number as an Int?, which is
        // saved under the class name plus "_max_visible_item", or removed when absent.
        val maxVisibleItem = prefetch.updateRunnable as Int?
        if (maxVisibleItem != null) {
            outState.putInt(PrefetchController::class.simpleName + "_max_visible_item", maxVisibleItem)
            return
        }
        outState.remove(PrefetchController::class.simpleName + "_max_visible_item")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBinding = ProgressDateItemBinding.bind(view)

        // Восстанавливаем номер последнего видимого элемента
        val prefetch = adapter.prefetchState
        // A value kept by the surviving adapter wins, and with a bundle that lacks the key, getInt
        // gives 0 instead of null.
        if (prefetch.updateRunnable == null) {
            prefetch.updateRunnable = savedInstanceState?.getInt(
                PrefetchController::class.simpleName + "_max_visible_item"
            )
        }

        val refreshLayout = binding!!.swipeRefreshLayout
        refreshLayout.isEnabled = swipeRefreshEnabled
        refreshLayout.setOnRefreshListener { viewModel.refresh() }

        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(decoration)
        val listAdapter = adapter
        // Registered before the adapter is set, so paging can call viewModel.loadMore from the
        // first bind.
        listAdapter.enablePrefetch { viewModel.loadMore() }
        recyclerView.adapter = listAdapter

        val historyBinding = binding!!
        historyBinding.header.attachRecyclerView(historyBinding.recyclerView, scrollListener)
        // super runs last, after every view has been wired.
        super.onViewCreated(view, savedInstanceState)
    }
}
