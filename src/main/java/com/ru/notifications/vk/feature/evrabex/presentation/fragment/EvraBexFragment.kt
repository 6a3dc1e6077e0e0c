/*
 * Shows a paged list of users with a search field and pull-to-refresh. onViewCreated wires the
 * parts: swipe-to-refresh calls viewModel.refresh, the adapter's prefetch callback calls
 * viewModel.loadMore, and each search edit goes to viewModel.startSearch once a posted runnable
 * has attached searchWatcher. launchJobs starts two loops in the fragment's lifecycleScope. The
 * adapter, decoration and usersState are lazy fields of the fragment, so they outlive each view.
 * onDestroyView undoes the view wiring before calling super.
 */
package com.ru.notifications.vk.feature.evrabex.presentation.fragment

import app.adapter.Group as ItemsState
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.evrabex.ui.EvraBexItemsLoop
import app.evrabex.ui.EvraBexStateLoop
import app.evrabex.ui.EvraBexClickHandler
import app.evrabex.ui.EvraBexBindingInflater
import app.base.BackPressHandler
import app.history.platform.FragmentNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.prefetch.PrefetchAdapter
import ru.soldeto.viewpostsmart.R
import app.search.SearchSpacingProvider
import evrabex.evraBexKoinModule
import app.solroto.state.SolroToViewModel
import com.ru.notifications.vk.feature.evrabex.databinding.FragmentEvraBexBinding as VkUsersBinding

class EvraBexFragment : BackPressHandler<VkUsersBinding>(
    listOf(evraBexKoinModule),
    EvraBexBindingInflater.BINDING_INFLATER
) {
    // DiBindingFactory kind 24 takes the page size (500 users), then the type of users listed.
    val viewModel: SolroToViewModel by viewModel { parametersOf(500, requireArguments().get("type")) }

    /**
     * Applied to swipeRefreshLayout.isEnabled in onViewCreated.
     */
    val isRefreshEnabled = true

    /**
     * Needs a context and the adapter, so it must first be read while attached, which
     * onViewCreated does.
     */
    private val itemDecoration by lazy(LazyThreadSafetyMode.NONE) { SearchSpacingProvider(requireContext(), adapter) }
    /**
     * Reading adapter creates this too, because the adapter's initializer adds it.
     */
    val usersState by lazy(LazyThreadSafetyMode.NONE) { ItemsState() }
    // Asks for the next page 500 rows before the end of the list.
    val adapter by lazy(LazyThreadSafetyMode.NONE) { PrefetchAdapter(500).also { it.add(usersState) } }

    /**
     * Only afterTextChanged acts: each change, including setText from the cross icon, sends the
     * whole text to startSearch, and null becomes "".
     */
    val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            viewModel.startSearch(s?.toString().orEmpty())
        }
    }

    override fun initViews() {
    }

    override fun launchJobs(): List<Job> {
        return listOf(
            lifecycleScope.launch { EvraBexItemsLoop() },
            lifecycleScope.launch { EvraBexStateLoop() }
        )
    }

    /**
     * Does nothing if no tab navigator is found for this fragment.
     */
    fun cancelRefresh() {
        val navigator = FragmentNavigator.findTabNavigator(this)
        navigator?.hideTabContainer()
        navigator?.hideNavigation()
    }

    /**
     * The fragment-held adapter and decoration outlive this view, so they are detached from the
     * old RecyclerView here.
     */
    override fun onDestroyView() {
        val viewBinding = binding
        viewBinding.swipeRefreshLayout.setOnRefreshListener(null)
        viewBinding.searchEditText.removeTextChangedListener(searchWatcher)
        viewBinding.crossIcon.setOnClickListener(null)
        // Clears the prefetch state held by the adapter, which lives on while the view is gone.
        val prefetcher = adapter.prefetchState
        prefetcher.scheduled = false
        prefetcher.behavior = null
        val recycler = viewBinding.recyclerView
        recycler.removeItemDecoration(itemDecoration)
        recycler.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.run {
            isEnabled = isRefreshEnabled
            setOnRefreshListener { viewModel.refresh() }
        }
        val recycler = binding.recyclerView
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addItemDecoration(itemDecoration)
        adapter.run {
            clickHandler = EvraBexClickHandler(this@EvraBexFragment)
            enablePrefetch { viewModel.loadMore() }
        }
        recycler.adapter = adapter
        val field = binding.searchEditText
        // Removing first keeps searchWatcher registered at most once on this field.
        field.removeTextChangedListener(searchWatcher)
        val runnableId = R.id.VIEW_POST_SMART_RUNNABLE
        // Drop a runnable still pending from an earlier post on this view
        if (field.getTag(runnableId) != null) {
            val pending = field.getTag(runnableId)
            field.removeCallbacks(pending as Runnable)
        }
        // Posted, so the watcher attaches only after the current main-thread work, and text set
        // before then does not trigger startSearch.
        val runnable = Runnable { field.addTextChangedListener(searchWatcher) }
        // The tag keeps the runnable so that a later call can cancel it through the check above.
        field.setTag(runnableId, runnable)
        // If the field detaches before the runnable runs, the runnable is dropped and the watcher
        // is never added.
        field.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                field.removeCallbacks(runnable)
            }
        })
        field.post(runnable)
        val clickBinding = binding
        // A non-blank groupId fills the field and searches for it. If groupId is null or blank,
        // for example "  ", the field is cleared instead.
        clickBinding.crossIcon.setOnClickListener {
            val groupId = viewModel.groupId
            if (!groupId.isNullOrBlank()) {
                clickBinding.searchEditText.setText(groupId)
                viewModel.startSearch(groupId)
            } else {
                clickBinding.searchEditText.text = null
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
