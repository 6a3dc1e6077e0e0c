/*
 * Hosts the paged list of targets, backed by a NotificationSettingsViewModel scoped to the
 * activity. launchCollectors starts one coroutine per view-model flow: list data, refresh and
 * empty state, the alert icon, dialog requests, toasts, prefetch scheduling and navigation to the
 * add flows. It also runs several collector objects that receive the fragment. Input flows the
 * other way: pull-to-refresh, the add buttons, the toolbar menu and icon, list prefetch and the VK
 * user fragment result all call presenter methods. The nullable dialog fields act as "already
 * showing" guards, and onDestroyView dismisses and clears them along with the listeners and
 * adapter.
 */
package com.ru.notifications.vk.feature.targets.presentation.fragment

import adddialog.TargetAddDialog
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.content.ClipboardManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import basefragment.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.targets.R
import com.ru.notifications.vk.shared.R as SharedR
import app.dialog.ConfirmDialog
import app.targets.ActionTargetsFragmentToEvraBexFragment
import app.targets.CollectTargetsCountFlow
import app.targets.CollectTargetsLoadFlow
import app.targets.CollectTargetsStatusFlow
import app.targets.CollectTargetsUpdateFlow
import app.targets.TargetsAlertCollector
import app.targets.TargetsClickListener
import app.targets.TargetsDispatchAction
import app.targets.TargetsSaveCollector
import app.targets.TargetsSettingsCollector
import app.targets.TargetsStateCollector
import app.targets.TargetsSubscriptionCollector
import app.targets.TargetsToTargetAddDialogDirection
import app.targets.TargetsClipboardProvider
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.adapter.Group
import androidx.appcompat.widget.PopupMenu
import app.history.platform.FragmentNavigator
import io.NotificationSettingsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.prefetch.PrefetchAdapter
import subscriptiontext.displayName
import binding.FragmentTargetsBinding
import itemdivider.ItemDividerDecoration

class TargetsFragment : BaseFragment<FragmentTargetsBinding>(
    emptyList(),
    FragmentTargetsBinding::inflate,
) {

    /**
     * activityViewModel shares one instance across the activity, so this parameter only matters
     * for whichever fragment creates it first.
     */
    val presenter: NotificationSettingsViewModel by activityViewModel {
        // The page size of the target list (TargetsV2QueuedStoreParameters.perPageLimit).
        parametersOf(20)
    }

    private val router: TargetsRouter by inject()

    private val decorationLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Reading this also initializes listAdapter, since the decoration is built around it.
        ItemDividerDecoration(requireContext(), listAdapter)
    }

    val emptyGroup: Group by lazy(LazyThreadSafetyMode.NONE) {
        Group()
    }

    val listAdapter: PrefetchAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Uses the same literal 20 as the presenter parameter above.
        PrefetchAdapter(20)
    }

    val refreshEnabled = true

    val clipboardManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The provider's result is cast, so anything other than a ClipboardManager throws
        // ClassCastException on first access; SYNCHRONIZED makes that first access thread-safe.
        TargetsClipboardProvider(this, 0)() as ClipboardManager
    }

    /**
     * A non-null value means a dialog of that kind is already showing; the show methods return
     * early in that case, and onDestroyView dismisses and nulls each one.
     */
    var addDialog: TargetAddDialog? = null
    @JvmField var pendingRequest: PopupMenu? = null
    var disableDialog: ConfirmDialog? = null
    var enableDialog: ConfirmDialog? = null
    var confirmDialog: ConfirmDialog? = null

    override fun launchCollectors(): List<Job> = listOf(
        lifecycleScope.launch {
            // Each page emission replaces the adapter's list.
            presenter.items.collect { listAdapter.submitList(it) }
        },
        lifecycleScope.launch {
            presenter.isRefreshing.collect { binding.refreshLayout.isRefreshing = it }
        },
        lifecycleScope.launch {
            presenter.isEmpty.collect {
                // The add button shows only while the list is empty, e.g. true gives VISIBLE and
                // false gives GONE.
                binding.addButton.visibility = if (it) View.VISIBLE else View.GONE
            }
        },
        lifecycleScope.launch {
            presenter.hasAlert.collect { updateNavigationIcon(it) }
        },
        lifecycleScope.launch {
            // Requests from the view model and the toolbar menu item share one entry point, so the
            // addDialog guard covers both.
            presenter.addTargetRequests.collect { showAddDialog() }
        },
        lifecycleScope.launch {
            presenter.disableSubscriptionRequests.collect {
                // Each request carries a pair: the subscription first and the target second.
                showDisableSubscriptionDialog(it.first, it.second)
            }
        },
        lifecycleScope.launch {
            presenter.enableSubscriptionRequests.collect {
                showEnableSubscriptionDialog(it.first, it.second)
            }
        },
        lifecycleScope.launch {
            // The second argument to updateGroups is always null here.
            presenter.emptyItems.collect { emptyGroup.updateGroups(it, null) }
        },
        lifecycleScope.launch {
            presenter.messages.collect {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        },
        lifecycleScope.launch {
            // A false emission stops the adapter from scheduling further load-more calls until
            // true arrives.
            presenter.canLoadMore.collect { listAdapter.prefetchState.scheduled = it }
        },
        lifecycleScope.launch {
            // Safe calls make this a no-op when no add dialog or inner dialog exists.
            presenter.closeAddDialog.collect { addDialog?.dialog?.dismiss() }
        },
        lifecycleScope.launch {
            // The "add from" choice: 0 by link, 1 from VK friends, 2 from a VK user search.
            presenter.addTargetSelections.collect { index ->
                when (index) {
                    // Any index other than 0, 1 or 2 is ignored, since the when has no else
                    // branch.
                    0 -> FragmentNavigator.navigate(this@TargetsFragment, TargetsToTargetAddDialogDirection(null))
                    1 -> FragmentNavigator.navigate(this@TargetsFragment, ActionTargetsFragmentToEvraBexFragment(VkUserTypeModel.FRIEND))
                    2 -> FragmentNavigator.navigate(this@TargetsFragment, ActionTargetsFragmentToEvraBexFragment(VkUserTypeModel.USER))
                }
            }
        },
        lifecycleScope.launch {
            presenter.addTargetLinks.collect {
                // Same destination as choice 0, but with the emitted link instead of null.
                FragmentNavigator.navigate(this@TargetsFragment, TargetsToTargetAddDialogDirection(it))
            }
        },
        lifecycleScope.launch {
            // The bell opens notification settings through the first commit's click listener (kind 2).
            presenter.notificationSettingsClicks.collect { TargetsClickListener(this@TargetsFragment, 2).onClick(binding.toolbar) }
        },
        lifecycleScope.launch { TargetsStateCollector(this@TargetsFragment)() },
        lifecycleScope.launch { TargetsSubscriptionCollector(this@TargetsFragment)() },
        lifecycleScope.launch { TargetsSettingsCollector(this@TargetsFragment)() },
        lifecycleScope.launch { TargetsAlertCollector(this@TargetsFragment)() },
        lifecycleScope.launch { TargetsSaveCollector(this, this@TargetsFragment)() },
        lifecycleScope.launch { with(CollectTargetsLoadFlow(this@TargetsFragment)) { invoke() } },
        lifecycleScope.launch { with(CollectTargetsUpdateFlow(this@TargetsFragment)) { invoke() } },
        lifecycleScope.launch { with(CollectTargetsCountFlow(this@TargetsFragment)) { invoke() } },
        lifecycleScope.launch { with(CollectTargetsStatusFlow(this@TargetsFragment)) { invoke() } },
    )

    override fun onTabHidden() {
        presenter.onToggle(false)
        toggled = false
    }

    override fun onTabShown() {
        toggled = true
        presenter.onToggle(true)
    }

    override fun onTabReselected() {
        binding.apply {
            toolbar.apply {
                // The menu item opens the add dialog directly, while the navigation icon only
                // reports the click to the presenter; the notificationSettingsClicks collector
                // above reacts to that flow.
                title = getString(R.string.title_targets)
                navigationIcon = ContextCompat.getDrawable(
                    requireContext(),
                    SharedR.drawable.ic_notification_settings,
                )
                menu.add(
                    R.string.title_target_add,
                ).apply {
                    setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS,
                    )
                    icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_target_add)
                    setOnMenuItemClickListener {
                        showAddDialog()
                        true
                    }
                }
                setNavigationOnClickListener {
                    presenter.onNotificationSettingsClick()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        FragmentNavigator.findTabNavigator(this)?.apply {
            // The separator and navigation change only when a tab navigator is found, but true is
            // returned either way, so the back press is always consumed.
            binding.separator.visibility = View.VISIBLE
            showNavigation()
        }
        return true
    }

    // Swaps the navigation icon between the plain and the alert variant and keeps it animated.
    fun updateNavigationIcon(alert: Boolean) {
        // There are four cases. With alert on and an Animatable icon, the icon is only started.
        // With alert on and a static icon, the alert drawable is loaded and set. With alert off
        // and an Animatable icon, it is stopped and replaced with the plain drawable. With alert
        // off and a static icon, nothing changes.
        val toolbar = binding.toolbar
        val navigationIcon = toolbar.navigationIcon
        if (alert && navigationIcon is Animatable) {
            if (!navigationIcon.isRunning) {
                navigationIcon.start()
            }
        } else if (alert || navigationIcon is Animatable) {
            // Inside this branch, this condition picks out only the alert-off, animated-icon case.
            if (!alert && navigationIcon is Animatable) {
                if (navigationIcon.isRunning) {
                    navigationIcon.stop()
                }
            }
            val drawable: Drawable? = if (alert) {
                ContextCompat.getDrawable(requireContext(), SharedR.drawable.a_ic_notification_settings_alert_24)
            } else {
                ContextCompat.getDrawable(requireContext(), SharedR.drawable.ic_notification_settings)
            }
            // Only an Animatable drawable is started; a static one is set as-is.
            if (drawable is Animatable) {
                if (!drawable.isRunning) {
                    drawable.start()
                }
            }
            toolbar.navigationIcon = drawable
        }
    }

    fun showAddDialog() {
        // Guards against stacking a second chooser while one is tracked.
        if (addDialog != null) {
            return
        }
        val context = requireContext()
        // The first lambda resets addDialog so a later call can open a new chooser; the second
        // forwards the chosen index to the presenter.
        val targetAddDialog = TargetAddDialog(context, { addDialog = null }) { index ->
            presenter.onAddTargetSelected(index)
        }
        // An existing inner dialog is reused; a MaterialDialog is built only when none is
        // attached.
        if (targetAddDialog.dialog == null) {
            val materialDialog = MaterialDialog(context)
            materialDialog.title(res = R.string.title_target_add)
            // Items come from R.array.add_from, and their positions are the indices that the
            // addTargetSelections collector maps to destinations.
            materialDialog.listItems(res = R.array.add_from) { _, index, _ ->
                targetAddDialog.onItemSelected(index)
                materialDialog.dismiss()
            }
            materialDialog.cancelable(true)
            // Auto-dismiss is off, so the explicit dismiss after a selection is what closes the
            // list.
            materialDialog.noAutoDismiss()
            // Cancel and dismiss are forwarded separately, so TargetAddDialog sees both.
            materialDialog.setOnCancelListener {
                targetAddDialog.onCancel()
            }
            materialDialog.setOnDismissListener {
                targetAddDialog.onDismiss()
            }
            materialDialog.show()
            targetAddDialog.dialog = materialDialog
        }
        targetAddDialog.dialog!!.show()
        addDialog = targetAddDialog
    }

    override fun onPause() {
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
        binding.apply {
            refreshLayout.apply {
                // A pull calls onRefresh; the isRefreshing collector then drives the spinner.
                isEnabled = refreshEnabled
                setOnRefreshListener {
                    presenter.onRefresh()
                }
            }

            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(decorationLazy.value)
                // The adapter calls onLoadMore when it reaches its prefetch point, gated by the
                // scheduled flag set from canLoadMore.
                listAdapter.enablePrefetch {
                    presenter.onLoadMore()
                }
                adapter = listAdapter
            }
        }

        binding.let {
            // Both buttons post the same add request, so either one goes through the
            // addTargetRequests flow.
            it.addButton.setOnClickListener {
                presenter.onAddTargetPosted()
            }

            it.secondaryButton.setOnClickListener {
                presenter.onAddTargetPosted()
            }
        }

        // This key must match the one used when EvraBexFragment's result is set. The listener is
        // cleared in onDestroyView under the same key.
        setFragmentResultListener(
            "com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment",
        ) { _, bundle ->
            presenter.onVkUserResult(bundle)
        }

        // Views, listeners and the result listener are all set before the base implementation
        // runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        binding.apply {
            // Uses the same key as in onViewCreated, so the next view does not get two listeners.
            clearFragmentResultListener(
                "com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment",
            )

            // Switched off regardless of toggled, because the view is going away.
            presenter.onToggle(false)

            addDialog?.let {
                // The inner dialog is dismissed and detached, so the TargetAddDialog holds no
                // dialog built for this view.
                it.dialog?.dismiss()
                it.dialog = null
            }
            addDialog = null

            pendingRequest?.dismiss()
            pendingRequest = null

            disableDialog?.dismissAndClear()
            disableDialog = null

            enableDialog?.dismissAndClear()
            enableDialog = null

            confirmDialog?.dismissAndClear()
            confirmDialog = null

            refreshLayout.setOnRefreshListener(null)

            addButton.setOnClickListener(null)

            listAdapter.prefetchState.apply {
                // Resetting scheduled and behavior keeps the old prefetch callback from firing
                // into the destroyed view.
                scheduled = false
                behavior = null
            }

            with(recyclerView) {
                removeItemDecoration(decorationLazy.value)
                // Detaching the adapter and layout manager drops the RecyclerView's hold on the
                // fragment-scoped listAdapter, which outlives the view.
                adapter = null
                layoutManager = null
            }
        }
        super.onDestroyView()
    }

    fun showDisableSubscriptionDialog(subscription: SubscriptionModel, target: TargetModel) {
        // A tracked disable dialog blocks a second one.
        if (disableDialog != null) {
            return
        }
        val context = requireContext()
        // This method and the enable one differ only in the strings used and the last argument
        // here: 1 for disable, 0 for enable.
        val onConfirm = TargetsDispatchAction(this, target, subscription, 1)
        val title = context.getString(R.string.disable_subscription)
        // The template is filled with the subscription's display name first and the target's full
        // name second.
        val message = context.getString(
            R.string.message_target_disable_subscription_template,
            subscription.displayName(context),
            target.fullName,
        )
        val confirm = context.getString(BaseR.string.confirm)
        val cancel = context.getString(BaseR.string.cancel)
        val accentColor = ContextCompat.getColor(context, BaseR.color.colorAccent)
        val dialog = ConfirmDialog(context, title, message, confirm, cancel, true, accentColor, onConfirm)
        dialog.show()
        disableDialog = dialog
    }

    fun showEnableSubscriptionDialog(subscription: SubscriptionModel, target: TargetModel) {
        // A tracked enable dialog blocks a second one.
        if (enableDialog != null) {
            return
        }
        val context = requireContext()
        // The final argument is 0 here, versus 1 in the disable dialog; the strings are the only
        // other difference.
        val onConfirm = TargetsDispatchAction(this, target, subscription, 0)
        val title = context.getString(R.string.enable_subscription)
        val message = context.getString(
            R.string.message_target_enable_subscription_template,
            subscription.displayName(context),
            target.fullName,
        )
        val confirm = context.getString(BaseR.string.confirm)
        val cancel = context.getString(BaseR.string.cancel)
        val accentColor = ContextCompat.getColor(context, BaseR.color.colorAccent)
        val dialog = ConfirmDialog(context, title, message, confirm, cancel, true, accentColor, onConfirm)
        dialog.show()
        enableDialog = dialog
    }
}
