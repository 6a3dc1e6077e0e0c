/*
 * Shows the action history list either for one target, when the arguments hold "targetModel", or
 * for all targets, and shapes the toolbar, the bottom navigation and the filter result handling to
 * fit the case. setupToolbar builds the toolbar for the chosen case, and createJobs starts the
 * collectors that drive the menu and the list. Each collector receives this fragment, and a
 * further job copies texts from the view model to the clipboard. The menu items and the popup held
 * in fields are released in onDestroyView. targetModel is read again from the arguments on every
 * access, so all these steps see the same case.
 */
package com.ru.notifications.vk.feature.action.history.presentation.fragment

import actionhistory.ActionHistoryViewModel
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.actionhistory3.ActionHistoryClickListener
import app.actionhistory3.ActionHistoryClickListener2
import app.actionhistory3.ActionHistoryListCollector
import app.actionhistory3.ActionHistoryStateFlowCollector
import app.actionhistory3.ActionHistoryUpdatesCollector
import app.history.BaseListFragment
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.action.history.R
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment
import app.history.platform.FragmentNavigator
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.appcompat.widget.PopupMenu

@Suppress("FragmentConstructor")
class ActionHistoryFragment : BaseListFragment(emptyList()) {

    /**
     * The view model is scoped to this fragment through ownerProducer and receives targetModel as
     * its parameter, which is null in all-targets mode.
     */
    override val viewModel: ActionHistoryViewModel by viewModel(
        ownerProducer = { this },
        parameters = { parametersOf(targetModel) },
    )

    /**
     * Lazy, so the system service is first looked up when a copy event arrives; requireContext
     * throws if the fragment is not attached at that moment.
     */
    val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Set in setupToolbar and nulled in onDestroyView, so it is null before the toolbar is built
     * and after the view is gone.
     */
    @JvmField var filterMenuItem: MenuItem? = null
    @JvmField var deleteMenuItem: MenuItem? = null
    /**
     * Dismissed and cleared in onDestroyView so an open popup does not outlive the view.
     */
    @JvmField var loader: PopupMenu? = null

    override fun setupToolbar() {
        binding.toolbar.run {
            // Clearing first keeps repeated calls from stacking duplicate filter and delete items.
            menu.clear()
            if (targetModel != null) {
                // The title becomes the history title, a dash and the target's full name;
                // targetModel!! reads the arguments again and cannot be null inside this branch.
                val fullName = String.format(
                    "%s - %s",
                    getString(R.string.title_action_history),
                    targetModel!!.fullName
                )
                title = fullName
                navigationIcon = ContextCompat.getDrawable(requireContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                setNavigationOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            } else {
                title = getString(R.string.title_action_history)
                navigationIcon = ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.ic_notification_settings)
                // The filter item exists only in all-targets mode and starts hidden; the same
                // listener class is used with 0 here and with 1 for the delete item.
                filterMenuItem = menu.add(com.ru.notifications.vk.feature.history.R.string.filter_targets).apply {
                    isVisible = false
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener(ActionHistoryClickListener2(this@ActionHistoryFragment, 0))
                }
                // In all-targets mode the settings icon does not go back; its click goes to
                // ActionHistoryClickListener with 1.
                setNavigationOnClickListener(ActionHistoryClickListener(this@ActionHistoryFragment, 1))
            }
            // The delete item is added in both modes and stays hidden until something makes it
            // visible.
            deleteMenuItem = menu.add(com.ru.notifications.vk.feature.history.R.string.history_delete).apply {
                isVisible = false
                icon = ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.ic_delete)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener(ActionHistoryClickListener2(this@ActionHistoryFragment, 1))
            }
        }
    }

    /**
     * The base class jobs come first, then this screen's collectors are appended.
     */
    override fun createJobs(): List<Job> = ArrayList<Job>().apply {
        this += super.createJobs()
        // The menu state (filter and delete items, the settings alert), the list's item taps and
        // a row's options popup.
        this += lifecycleScope.launch { ActionHistoryStateFlowCollector(this@ActionHistoryFragment) }
        this += lifecycleScope.launch { ActionHistoryListCollector(this@ActionHistoryFragment) }
        this += lifecycleScope.launch { ActionHistoryUpdatesCollector(this@ActionHistoryFragment) }
        this += lifecycleScope.launch {
            // Each emitted text replaces the current primary clip as a plain-text clip with a null
            // label.
            viewModel.copyEvents.collect { text ->
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
            }
        }
    }

    override fun setupNavigation() {
        // If no tab navigator is found, nothing changes; otherwise the tab container is hidden in
        // both modes and the navigation bar is shown only in all-targets mode.
        FragmentNavigator.findTabNavigator(this)?.run {
            if (targetModel == null) {
                hideTabContainer()
                showNavigation()
            } else {
                hideTabContainer()
                hideNavigation()
            }
        }
    }

    override fun onDestroyView() {
        // Called in both modes, although the listener is only registered when targetModel is null.
        clearFragmentResultListener(VeldaNixFragment.RESULT_KEY)
        loader?.dismiss()
        loader = null
        super.onDestroyView()
        // The menu items are cleared after super.onDestroyView returns.
        filterMenuItem = null
        deleteMenuItem = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (targetModel == null) {
            // Only the all-targets screen accepts filter results, and each result bundle is passed
            // to onFilterResult.
            setFragmentResultListener(VeldaNixFragment.RESULT_KEY) { _, bundle ->
                viewModel.onFilterResult(bundle)
            }
        }
        if (targetModel == null) {
            reattachOffsetListener()
        }
        // Both all-targets steps run before the base class sets up the view.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * requireArguments throws if the fragment has no arguments; a missing key gives null, and a
     * stored null also gives null through the nullable cast.
     */
    val targetModel: TargetModel?
        get() {
            val bundle = requireArguments()
            // The class loader is set so that a parcelled TargetModel can be unmarshalled from the
            // bundle.
            bundle.classLoader = TargetModel::class.java.classLoader
            return if (bundle.containsKey("targetModel")) {
                if (!Parcelable::class.java.isAssignableFrom(TargetModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TargetModel::class.java)
                ) {
                    // Thrown only when the TargetModel class implements neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(
                        TargetModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                @Suppress("DEPRECATION")
                bundle.get("targetModel") as TargetModel?
            } else {
                null
            }
        }

    /**
     * There are four cases: enabled with an animated icon starts it if idle; enabled with a static
     * icon swaps in the alert drawable; disabled with an animated icon stops it and swaps back to
     * the settings icon; disabled with a static icon does nothing.
     */
    fun animateNavigationIcon(enabled: Boolean) = binding.toolbar.run {
        val drawable = navigationIcon
        if (enabled && drawable is Animatable) {
            if (!drawable.isRunning) drawable.start()
        } else if (enabled || drawable is Animatable) {
            // Swap the static and the animated icon, stopping the animation when leaving the alert state
            if (!enabled && drawable is Animatable && drawable.isRunning) {
                drawable.stop()
            }
            val start: Drawable? = if (enabled) {
                ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.a_ic_notification_settings_alert_24)
            } else {
                ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.ic_notification_settings)
            }
            // The new drawable is started before it is assigned, so an animated alert icon is
            // already running when it is shown.
            if (start is Animatable) {
                if (!start.isRunning) start.start()
            }
            navigationIcon = start
        }
    }
}
