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
import java.io.Closeable as PagingLoader

@Suppress("FragmentConstructor")
class ActionHistoryFragment : BaseListFragment(emptyList()) {

    /**
     * The view model is scoped to this fragment and built with targetModel, so a null target gives
     * the untargeted history.
     */
    override val viewModel: ActionHistoryViewModel by viewModel(
        ownerProducer = { this },
        parameters = { parametersOf(targetModel) },
    )

    val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private var filterMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null
    private var loader: PagingLoader? = null

    /**
     * The menu is cleared first so repeated calls do not stack duplicate items. A target gives a
     * back arrow and its name in the title. No target gives the settings icon and the filter item.
     */
    override fun setupToolbar() {
        binding.toolbar.run {
            menu.clear()
            if (targetModel != null) {
                // For example, a title "T" and a full name "N" give "T - N".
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
                filterMenuItem = menu.add(com.ru.notifications.vk.feature.history.R.string.filter_targets).apply {
                    isVisible = false
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener {
                        viewModel.onFilterTargetsClick()
                        true
                    }
                }
                setNavigationOnClickListener {
                    viewModel.onSettingsClick()
                }
            }
            // Delete exists in both modes and stays hidden until the view model reports checked
            // items.
            deleteMenuItem = menu.add(com.ru.notifications.vk.feature.history.R.string.history_delete).apply {
                isVisible = false
                icon = ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.ic_delete)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    viewModel.onDeleteClick()
                    true
                }
            }
        }
    }

    override fun createJobs(): List<Job> = ArrayList<Job>().apply {
        this += super.createJobs()
        this += lifecycleScope.launch {
            // When a target is set, filterMenuItem is null, so only delete toggles.
            viewModel.hasCheckedItems.collect { hasChecked ->
                deleteMenuItem?.isVisible = hasChecked
            }
        }
        this += lifecycleScope.launch {
            // The filter shows beside delete once a list is loaded (ActionHistoryStateCollector).
            viewModel.hasFilterItem.collect { filterMenuItem?.isVisible = it }
        }
        this += lifecycleScope.launch {
            // Only the untargeted mode shows the settings icon, so alerts are ignored when a
            // target is set.
            viewModel.hasFilterAlert.collect { alert ->
                if (targetModel == null) animateNavigationIcon(alert)
            }
        }
        this += lifecycleScope.launch {
            viewModel.copyEvents.collect { text ->
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
            }
        }
        this += lifecycleScope.launch {
            viewModel.navigationEvents.collect { directions ->
                FragmentNavigator.navigate(this@ActionHistoryFragment, directions)
            }
        }
    }

    override fun setupNavigation() {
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

    /**
     * The result listener is removed because each view creation registers it again. Menu items are
     * dropped so they are not held past the view.
     */
    override fun onDestroyView() {
        clearFragmentResultListener(VeldaNixFragment.RESULT_KEY)
        loader?.close()
        loader = null
        super.onDestroyView()
        filterMenuItem = null
        deleteMenuItem = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The filter result listener and setupFilter apply only when no target is set.
        if (targetModel == null) {
            setFragmentResultListener(VeldaNixFragment.RESULT_KEY) { _, bundle ->
                viewModel.onFilterResult(bundle)
            }
        }
        if (targetModel == null) {
            reattachOffsetListener()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This is read from the arguments on every access, and a missing "targetModel" key means
     * untargeted history. requireArguments throws when the fragment has no arguments.
     */
    val targetModel: TargetModel?
        get() {
            val bundle = requireArguments()
            // The class loader is set so the stored model can be unparcelled with the classes of
            // the arguments module.
            bundle.classLoader = TargetModel::class.java.classLoader
            return if (bundle.containsKey("targetModel")) {
                if (!Parcelable::class.java.isAssignableFrom(TargetModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TargetModel::class.java)
                ) {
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
     * There are four cases. Enabled with an animated icon keeps it running. Enabled with a static
     * icon swaps in the animated alert icon. Disabled with an animated icon stops it and restores
     * the static one. Disabled with a static icon changes nothing.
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
            if (start is Animatable) {
                if (!start.isRunning) start.start()
            }
            navigationIcon = start
        }
    }
}
