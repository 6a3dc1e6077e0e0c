/*
 * A filter list screen that returns the chosen ids to the parent fragment manager. The state
 * collector maps content items through MultiActionLambda into a prefetching adapter, drives the
 * refresh spinner and shows the clear-filter menu item only when clearing is available. Ids from
 * the results flow, or null after a pull to refresh, go into a fragment result, and then the
 * activity's back press is triggered. The view model's applyFilter flag follows tab visibility and
 * resume or pause, and is set false when the view is destroyed.
 */
package com.ru.notifications.vk.feature.veldanix.presentation.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ru.notifications.vk.feature.veldanix.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.adapter.Group
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ru.notifications.vk.feature.veldanix.databinding.FragmentVeldaNixBinding
import app.di9.ScreenModules
import app.history.platform.FragmentNavigator
import dividers.FilterItemDecoration
import targets.filter.VeldaNixViewModel
import historyfilter.HistoryFilterContentState
import historyfilter.HistoryFilterLoadingState
import app.dialog.MultiActionLambda
import app.base.BackPressHandler
import app.prefetch.PrefetchAdapter
import androidx.appcompat.R as AppCompatR
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.shared.R as SharedR

internal class VeldaNixFragment :
    BackPressHandler<FragmentVeldaNixBinding>(
        modules = listOf(ScreenModules.module),
        inflater = FragmentVeldaNixBinding::inflate,
    ) {
    /**
     * Set in initViews and cleared after super.onDestroyView; the state collector uses a safe
     * call, so a null item is skipped.
     */
    private var menuItem: MenuItem? = null
    private val viewModel: VeldaNixViewModel by viewModel {
        parametersOf(arguments)
    }
    /**
     * Constant true, so a pull to refresh always returns a null result.
     */
    private val refreshEnabled: Boolean = true
    private val itemDecoration: FilterItemDecoration by lazy(LazyThreadSafetyMode.NONE) {
        FilterItemDecoration(requireContext())
    }
    private val model: Group by lazy(LazyThreadSafetyMode.NONE) { Group() }
    /**
     * Lives as long as the fragment; prefetch is enabled for each new view in onViewCreated and
     * reset in onDestroyView.
     */
    private val adapter: PrefetchAdapter by lazy(LazyThreadSafetyMode.NONE) { PrefetchAdapter(10) }

    /**
     * It only hides the tab container and navigation; unlike returnResult it neither sets a result
     * nor presses back.
     */
    fun navigateBack() {
        FragmentNavigator.findTabNavigator(this)?.run {
            hideTabContainer()
            hideNavigation()
        }
    }

    override fun getJobs(): List<Job> =
            listOf(
                lifecycleScope.launch {
                    // A state that is not HistoryFilterContentState gives an empty list, and the
                    // spinner shows only for HistoryFilterLoadingState. Example: a loading state
                    // gives no items, spinner on, menu hidden; content with isRefreshing false and
                    // clearAvailable true gives its items, spinner off, menu visible.
                    viewModel.state.collect { state ->
                        val content = state as? HistoryFilterContentState
                        adapter.submitList(content?.items.orEmpty().map(MultiActionLambda(viewModel, 26)))
                        binding.swipeRefreshLayout.isRefreshing = content?.isRefreshing ?: (state is HistoryFilterLoadingState)
                        menuItem?.isVisible = content?.clearAvailable == true
                    }
                },
                lifecycleScope.launch {
                    // Each emission sets the result and leaves the screen.
                    viewModel.results.collect { ids ->
                        returnResult(ids)
                    }
                },
            )

    override fun onDestroyView() {
        val safeBinding = binding
        // applyFilter(false) comes first, the same call onPause and onTabHidden make.
        viewModel.applyFilter(false)
        safeBinding.swipeRefreshLayout.setOnRefreshListener(null)
        // The adapter outlives the view. Its prefetch is stopped so it stops acting once the view
        // is destroyed.
        adapter.resetPrefetch()
        safeBinding.recyclerView.apply {
            removeItemDecoration(itemDecoration)
            layoutManager = null
            adapter = null
        }
        safeBinding.actionButton.setOnClickListener(null)
        super.onDestroyView()
        menuItem = null
    }

    override fun initViews() {
        binding.toolbar.apply {
            title = getString(R.string.title_targets_history_filter)
            navigationIcon = ContextCompat.getDrawable(requireContext(), AppCompatR.drawable.abc_ic_ab_back_material)
            // Added hidden; the state collector shows it when clearAvailable is true. The click
            // listener returns true to consume the click.
            menuItem =
                menu.add(BaseR.string.clear_filter)
                    .apply {
                        isVisible = false
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        icon = ContextCompat.getDrawable(requireContext(), SharedR.drawable.ic_filter_clear)
                        setOnMenuItemClickListener {
                            viewModel.resetFilter()
                            true
                        }
                    }
            setNavigationOnClickListener { navigateBack() }
        }
    }

    /**
     * applyFilter is touched only while the tab is shown, so a paused fragment in a hidden tab
     * stays off.
     */
    override fun onPause() {
        if (tabShown) {
            viewModel.applyFilter(false)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (tabShown) {
            viewModel.applyFilter(true)
        }
    }

    override fun onTabHidden() {
        viewModel.applyFilter(false)
        tabShown = false
    }

    override fun onTabShown() {
        tabShown = true
        viewModel.applyFilter(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding.swipeRefreshLayout) {
            isEnabled = refreshEnabled
            // A pull does not reload; it returns a null id array and leaves the screen.
            setOnRefreshListener {
                if (refreshEnabled) {
                    returnResult(null)
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(itemDecoration)
            val filterAdapter = this@VeldaNixFragment.adapter
            // loadMore is invoked whenever the adapter nears the end of the list.
            filterAdapter.enablePrefetch { viewModel.loadMore() }
            adapter = filterAdapter
        }
        // The button only asks the view model to save; it does not close the screen itself.
        binding.actionButton.setOnClickListener { viewModel.saveFilter() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Null ids store a null array under RESULT_DATA_KEY; ids a and b give a two-element String
     * array. The result is set before the back press so it is already in place when the screen
     * leaves.
     */
    private fun returnResult(ids: List<String>?) {
        val bundle = Bundle()
        bundle.putStringArray(RESULT_DATA_KEY, ids?.toTypedArray())
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundle)
        requireActivity().onBackPressed()
    }

    companion object {
        // Request key under which the selected ids are delivered to the parent fragment manager
        internal val RESULT_KEY = VeldaNixFragment::class.qualifiedName!!
        /**
         * Bundle key for the id array, whose value may be null.
         */
        internal const val RESULT_DATA_KEY = "result"
    }
}
