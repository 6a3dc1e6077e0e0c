/*
 * Shows a list of settings for one target, whose type and target model come from the fragment
 * arguments and also pick the toolbar title. The view model's state flow fills the adapter and
 * drives the refresh spinner, while its events flow only stops the spinner. The view model is
 * switched on and off through setEnabled as the tab is shown or hidden, the fragment resumes or
 * pauses, and the view is destroyed; a pull to refresh switches it on again. Views are wired in
 * onViewCreated and unwired in onDestroyView.
 */
package com.ru.notifications.vk.feature.targetsettings.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ru.notifications.vk.feature.targetsettings.R
import f5.RecyclerAttachCallback
import jo.FragmentTargetSettingsBinding
import app.subscription.SubscriptionModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.adapter.Group
import app.adapter.ItemAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import targetsetting.TargetSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.history.platform.FragmentNavigator
import binding2.TitleItemBinding
import app.base.BackPressHandler
import targetsetting.toTargetSettingsArgs
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel
import androidx.appcompat.R as AppCompatR

internal class TargetSettingsFragment :
    BackPressHandler<FragmentTargetSettingsBinding>(
        modules = listOf(SubscriptionModule.module),
        inflater = FragmentTargetSettingsBinding::inflate,
    ) {
    /**
     * Bound to the same root view as binding in onViewCreated, and cleared after
     * super.onDestroyView so no reference to the old view is kept.
     */
    private var titleBinding: TitleItemBinding? = null
    /**
     * Built lazily on first access, which reads the arguments then; type and target model are
     * passed to Koin in that order.
     */
    private val viewModel: TargetSettingViewModel by viewModel {
        val args = requireArguments().toTargetSettingsArgs()
        parametersOf(args.type, args.targetModel)
    }
    /**
     * Constant true, so the swipe gesture is always enabled and its listener always calls
     * setEnabled(true).
     */
    private val refreshEnabled: Boolean = true
    /**
     * NONE skips locking; it is touched only from lifecycle callbacks on the main thread. One
     * instance lives as long as the fragment and is added to each new RecyclerView, then removed
     * in onDestroyView.
     */
    private val itemDecoration: DividerItemDecoration by lazy(LazyThreadSafetyMode.NONE) {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    }
    private val listModel: Group by lazy(LazyThreadSafetyMode.NONE) { Group() }
    /**
     * The adapter and its Group live as long as the fragment, not the view, so the list survives
     * view recreation.
     */
    private val adapter: ItemAdapter by lazy(LazyThreadSafetyMode.NONE) { ItemAdapter(listModel) }
    /**
     * Passed to scrollTopButton.attach in onViewCreated; the button is detached in onDestroyView.
     */
    private val scrollCallback = RecyclerAttachCallback(this, 13)

    /**
     * Hides the tab container and navigation of the enclosing tab navigator. If no tab navigator
     * is found, the call does nothing. The press is passed on, so the screen is left.
     */
    override fun onBackPressed(): Boolean {
        FragmentNavigator.findTabNavigator(this)?.run {
            hideTabContainer()
            hideNavigation()
        }
        return true
    }

    // The toolbar arrow and the action button go to the same back callbacks as the system back key.
    private fun navigateBack() = requireActivity().onBackPressedDispatcher.onBackPressed()

    /**
     * Every call launches two new collectors in lifecycleScope.
     */
    override fun getJobs(): List<Job> =
            listOf(
                lifecycleScope.launch {
                    // Each state replaces the whole list and sets the spinner from loading,
                    // whether or not the load began with a pull.
                    viewModel.state.collect { state ->
                        adapter.submitList(state.items)
                        binding.swipeRefreshLayout.isRefreshing = state.loading
                    }
                },
                lifecycleScope.launch {
                    // The event value is ignored; any emission only stops the spinner.
                    viewModel.events.collect {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                },
            )

    override fun onDestroyView() {
        // setEnabled(false) comes first, the same call onPause and onTabHidden make.
        val safeBinding = binding
        viewModel.setEnabled(false)
        // Each listener, the decoration, the layout manager and the adapter set in onViewCreated
        // are cleared here, before the base teardown.
        safeBinding.scrollTopButton.detach()
        safeBinding.swipeRefreshLayout.setOnRefreshListener(null)
        safeBinding.recyclerView.apply {
            removeItemDecoration(itemDecoration)
            layoutManager = null
            adapter = null
        }
        safeBinding.actionButton.setOnClickListener(null)
        super.onDestroyView()
        titleBinding = null
    }

    override fun initViews() {
        binding.toolbar.run {
            // The arguments are parsed again here rather than shared with the view model's lazy
            // block.
            val args = requireArguments().toTargetSettingsArgs()
            val titleRes =
                when (args.type) {
                    TargetSettingTypeModel.NOTIFICATION -> R.string.template_title_target_settings_notification
                    TargetSettingTypeModel.HISTORY -> R.string.template_title_target_settings_history
                }
            // The template comes from args.type and gets the target name as its argument. The when
            // must cover every TargetSettingTypeModel.
            title = getString(titleRes, args.targetModel.fullName)
            navigationIcon = ContextCompat.getDrawable(requireContext(), AppCompatR.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { navigateBack() }
        }
    }

    /**
     * setEnabled is touched only while the tab is shown, so a paused fragment in a hidden tab
     * stays disabled, and onResume re-enables only a visible tab.
     */
    override fun onPause() {
        if (tabShown) {
            viewModel.setEnabled(false)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (tabShown) {
            viewModel.setEnabled(true)
        }
    }

    override fun onTabHidden() {
        viewModel.setEnabled(false)
        // The view model is disabled before the flag clears. onTabShown does the reverse order.
        tabShown = false
    }

    override fun onTabShown() {
        tabShown = true
        viewModel.setEnabled(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        titleBinding = TitleItemBinding.bind(view)
        binding.swipeRefreshLayout.apply {
            isEnabled = refreshEnabled
            // The listener only re-enables the view model; the spinner stops when a state with
            // loading false or any event arrives.
            setOnRefreshListener {
                if (refreshEnabled) {
                    viewModel.setEnabled(true)
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(itemDecoration)
            adapter = this@TargetSettingsFragment.adapter
        }
        // Paired with detach in onDestroyView.
        binding.scrollTopButton.attach(binding.recyclerView, scrollCallback)
        binding.actionButton.setOnClickListener { navigateBack() }
        super.onViewCreated(view, savedInstanceState)
    }
}
