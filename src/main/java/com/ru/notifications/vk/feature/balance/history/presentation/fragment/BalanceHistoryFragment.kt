package com.ru.notifications.vk.feature.balance.history.presentation.fragment

import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import balancehistory.BalanceHistoryDelegate as BalanceHistoryViewModel
import balancehistorydi.balanceHistoryModule
import app.history.BaseListFragment
import com.ru.notifications.vk.feature.balance.history.R
import extensions.findNavigator
import app.history.ui.HistoryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BalanceHistoryFragment : BaseListFragment(listOf(balanceHistoryModule)) {

    /**
     * This is resolved as BalanceHistoryViewModel but exposed through the HistoryViewModel type
     * the base class uses. It takes no parameters.
     */
    override val viewModel: HistoryViewModel by viewModel<BalanceHistoryViewModel>(
        parameters = { parametersOf() },
    )

    private var deleteMenuItem: MenuItem? = null

    override fun setupToolbar() = binding.toolbar.run {
        title = getString(R.string.title_balance_history)
        navigationIcon = ContextCompat.getDrawable(requireContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // Delete stays hidden until the view model reports checked items.
        deleteMenuItem = menu.add(com.ru.notifications.vk.feature.history.R.string.history_delete).apply {
            isVisible = false
            icon = ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.ic_delete)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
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
                deleteMenuItem?.isVisible = hasChecked
            }
        }
        this += lifecycleScope.launch {
            // A close event leaves the screen the same way the toolbar back arrow does.
            viewModel.closeEvents.collect {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun setupNavigation() {
        findNavigator()?.run {
            setupBottomMenu()
            navigateSmallToolbar()
        }
    }

    override fun onDestroyView() {
        // The menu item is dropped so it is not held after the view is destroyed.
        super.onDestroyView()
        deleteMenuItem = null
    }
}
