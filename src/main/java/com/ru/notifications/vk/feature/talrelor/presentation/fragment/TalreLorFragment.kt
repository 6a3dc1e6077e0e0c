/*
 * Shows the item list for one target, whose model is read from the fragment arguments and handed
 * to the Koin-provided TargetViewModel. Two collectors feed the view model's items into an
 * ItemAdapter and its refreshing flag into the swipe-refresh layout. The pull gesture calls back
 * into onRefresh. Tab visibility and pause/resume drive onToggle through the inherited toggled
 * flag, and onDestroyView undoes the wiring done in onViewCreated.
 */
package com.ru.notifications.vk.feature.talrelor.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.R as AppCompatR
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import basefragment.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.adapter.ItemAdapter
import app.history.platform.FragmentNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import targetargs.toTargetArgs
import app.ui.bindings.TalreLorBinding
import targetdetaileddecoration.TalreLorDividerDecoration
import targetdetaileddi.talreLorModule
import app.data.mapping.TargetViewModel

/**
 * Screen for one target. It registers talreLorModule with the base class and inflates
 * TalreLorBinding.
 */
class TalreLorFragment : BaseFragment<TalreLorBinding>(
    listOf(talreLorModule),
    TalreLorBinding::inflate,
) {

    val presenter: TargetViewModel by viewModel {
        // requireArguments throws if no arguments are set, so presenter must not be read before
        // they are; the target model is passed only when Koin creates the view model.
        parametersOf(requireArguments().toTargetArgs().targetModel)
    }

    private val dividerDecoration by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking because this is read only from fragment callbacks on the main thread;
        // requireContext means the first read must happen while the fragment is attached.
        TalreLorDividerDecoration(requireContext())
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ItemAdapter(requireContext())
    }

    private val stateLazy = lazy(LazyThreadSafetyMode.NONE) {
        TalreLorState()
    }

    private val refreshEnabled = true

    override fun launchCollectors(): List<Job> = listOf(
        lifecycleScope.launch {
            // Each emission replaces the adapter's whole list.
            presenter.items.collect { adapter.submitList(it) }
        },
        lifecycleScope.launch {
            // This writes to binding on every emission, so the job must not outlive the view.
            presenter.isRefreshing.collect { binding.refreshLayout.isRefreshing = it }
        },
    )

    override fun onTabHidden() {
        // The view model is switched off before the flag is cleared, so a later onResume will not
        // switch a hidden tab back on.
        presenter.onToggle(false)
        toggled = false
    }

    override fun onTabShown() {
        toggled = true
        presenter.onToggle(true)
    }

    override fun onTabReselected() {
        binding.toolbar.apply {
            // The title uses the same argument-backed target model the presenter was built with.
            title = requireArguments().toTargetArgs().targetModel.fullName
            navigationIcon =
                ContextCompat.getDrawable(requireContext(), AppCompatR.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        FragmentNavigator.findTabNavigator(this)?.apply {
            hideTabContainer()
            showNavigation()
        }
        // Returning true marks the back press as handled, even when no tab navigator is found.
        return true
    }

    override fun onPause() {
        // Only a shown tab was switched on, so only then is it switched off here and back on in
        // onResume.
        if (toggled) {
            presenter.onToggle(false)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (toggled) {
            presenter.onToggle(true)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding) {
            refreshLayout.apply {
                isEnabled = refreshEnabled
                setOnRefreshListener {
                    presenter.onRefresh()
                }
            }

            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(dividerDecoration)
                adapter = this@TalreLorFragment.adapter
            }
        }
        // The list and refresh wiring is in place before the base implementation runs.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The fragment-scoped decoration and adapter are detached from the old RecyclerView before the
     * view goes away.
     */
    override fun onDestroyView() {
        binding.apply {
            // Switched off regardless of toggled, because the view is going away.
            presenter.onToggle(false)

            refreshLayout.setOnRefreshListener(null)

            with(recyclerView) {
                removeItemDecoration(dividerDecoration)
                adapter = null
                layoutManager = null
            }
        }

        super.onDestroyView()
    }
}
