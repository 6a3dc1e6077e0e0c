/*
 * Shows a bottom sheet listing advertising options from the view model, with the item list pushed
 * into an adapter as it changes. When the view model emits AdvertisingTypeSelectedAction, a
 * rewarded ad for the chosen unit is loaded with RewardedAdLoader. Every other effect is shown as
 * a message dialog. releaseAd drops any held loader and ad before each new load and when the view
 * is destroyed. The RecyclerView wiring made in onViewCreated is undone in onDestroyView.
 */
package com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment

import adapter.ItemProcessorFactory
import app.adapter.ItemAdapter
import app.ads.RewardedAdLoadCallback
import app.collect.AdvertisingTypeSelectedAction
import app.collect.StaticCancellableMessage
import com.ru.notifications.vk.base.R
import com.yandex.mobile.ads.common.AdRequest
import balance.advertising.GarvaToAdvertisingViewModel
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.databinding.FragmentDialogGarvaToAdvertisingBinding as DialogGarvaToAdvertisingBinding
import advertisingdi.garvaToAdvertisingModule
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import notifications.ui.spacing.ItemSpacingProvider
import app.dialog.BaseBottomSheetFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("FragmentConstructor")
class GarvaToAdvertisingDialogFragment : BaseBottomSheetFragment<DialogGarvaToAdvertisingBinding>(
    listOf(garvaToAdvertisingModule),
    DialogGarvaToAdvertisingBinding.Companion::inflate,
    true,
) {

    /**
     * The fragment's arguments bundle is the view model's parameter, so requireArguments throws if
     * the fragment was created without one.
     */
    val viewModel: GarvaToAdvertisingViewModel by viewModel(
        parameters = { parametersOf(requireArguments()) },
    )
    /**
     * The loader is kept so that a pending load can be cancelled; releaseAd clears it together
     * with rewardedAd.
     */
    var rewardedAdLoader: RewardedAdLoader? = null
    var rewardedAd: RewardedAd? = null

    /**
     * Empty, because the list is wired in onViewCreated instead.
     */
    override fun initViews() {}

    override fun getJobs(): List<Job> = arrayOf<Job>(
        lifecycleScope.launch {
            // Each emitted list replaces the adapter's contents through submitList.
            viewModel.items.collect { adapter.submitList(it) }
        },
        lifecycleScope.launch {
            // Each close event dismisses the sheet.
            viewModel.closeEvents.collect { dismiss() }
        },
        lifecycleScope.launch {
            // TalbeZoUiCollector kind 1, mended in place: the store's messages are shown; the
            // chosen rewarded ad is loaded, then shown by its load callback.
            viewModel.events.flow.collect { effect ->
                if (effect is AdvertisingTypeSelectedAction) {
                    // Releasing first cancels any earlier load or ad, so at most one loader is
                    // held at a time.
                    releaseAd()
                    val loader = RewardedAdLoader(requireContext())
                    // The ad unit id comes from the effect, and the callback receives this
                    // fragment and the number 13.
                    loader.loadAd(AdRequest.Builder(effect.rewardedAdId).build(), RewardedAdLoadCallback(this@GarvaToAdvertisingDialogFragment, 13))
                    rewardedAdLoader = loader
                } else {
                    // The title is the app name; the body is the StaticCancellableMessage text, or
                    // error_unknown for any other effect; the button uses its_clear.
                    showMessage(
                        this@GarvaToAdvertisingDialogFragment,
                        getString(R.string.app_name),
                        (effect as? StaticCancellableMessage)?.message ?: getString(R.string.error_unknown),
                        getString(R.string.its_clear)
                    )
                }
            }
        },
    ).asList()

    /**
     * Cancelling the load and removing the ad's event listener before dropping the references
     * keeps callbacks from reaching this fragment afterwards; because both fields end up null, a
     * second call does nothing.
     */
    fun releaseAd() {
        rewardedAdLoader?.cancelLoading()
        rewardedAdLoader = null
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null
    }

    override fun onDestroyView() {
        // The RecyclerView is taken from binding before super.onDestroyView runs.
        val recyclerView = binding.recyclerView
        releaseAd()
        recyclerView.run {
            // Removing the same lazily created decoration and detaching the layout manager
            // reverses what onViewCreated added.
            removeItemDecoration(itemDecoration)
            layoutManager = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(itemDecoration)
            adapter = this@GarvaToAdvertisingDialogFragment.adapter
        }
        // The list is wired before the base class continues view setup.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The NONE lazy mode does no synchronisation, which assumes main-thread access; the single
     * instance lets removeItemDecoration find the decoration that was added.
     */
    private val itemDecoration by lazy(LazyThreadSafetyMode.NONE) {
        ItemSpacingProvider(requireContext(), adapter)
    }

    private val placeholderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ItemProcessorFactory()
    }

    /**
     * Created once per fragment instance, so the adapter outlives a destroyed view and is attached
     * again to the new RecyclerView in onViewCreated.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ItemAdapter(placeholderAdapter)
    }
}
