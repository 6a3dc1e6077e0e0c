/*
 * Shows the balance history list with a back arrow and a delete item that starts hidden. The
 * item's visibility follows the view model's hasCheckedItems flow, and tapping it calls
 * onDeleteClick. Every closeEvents emission triggers a back press, which leaves the screen the
 * same way the navigation icon does.
 */
package com.ru.notifications.vk.feature.balance.history.presentation.fragment

import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import balancehistory.BalanceHistoryDelegate as BalanceHistoryViewModel
import balancehistorydi.balanceHistoryModule
import app.history.BaseListFragment
import com.ru.notifications.vk.feature.balance.history.R
import app.history.platform.FragmentNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * balanceHistoryModule is passed to the base constructor, whereas the action history screen passes
 * an empty list.
 */
class BalanceHistoryFragment : BaseListFragment(listOf(balanceHistoryModule)) {

    /**
     * This is resolved and exposed as BalanceHistoryViewModel, so its delete members are reached
     * here. It takes no parameters.
     */
    override val viewModel: BalanceHistoryViewModel by viewModel<BalanceHistoryViewModel>(
        parameters = { parametersOf() },
    )

    /**
     * It is null before setupToolbar and after onDestroyView, and the collector uses a safe call,
     * so emissions at those times change nothing.
     */
    var deleteHistoryItem: MenuItem? = null

    override fun setupToolbar() = binding.toolbar.run {
        title = getString(R.string.title_balance_history)
        navigationIcon = ContextCompat.getDrawable(requireContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        deleteHistoryItem = menu.add(com.ru.notifications.vk.feature.history.R.string.history_delete).apply {
            isVisible = false
            icon = ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.ic_delete)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Returning true marks the click as handled.
            setOnMenuItemClickListener {
                viewModel.onDeleteClick()
                true
            }
        }
        setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun createJobs(): List<Job> = ArrayList<Job>().apply {
        this += super.createJobs()
        this += lifecycleScope.launch {
            viewModel.hasCheckedItems.collect { hasChecked ->
                deleteHistoryItem?.isVisible = hasChecked
            }
        }
        this += lifecycleScope.launch {
            // The emitted value is ignored; each event causes one back press.
            viewModel.closeEvents.collect {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun setupNavigation() {
        // When a tab navigator exists, the navigation bar is shown and the tab container hidden;
        // when none is found, nothing happens.
        FragmentNavigator.findTabNavigator(this)?.run {
            showNavigation()
            hideTabContainer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        deleteHistoryItem = null
    }
}
