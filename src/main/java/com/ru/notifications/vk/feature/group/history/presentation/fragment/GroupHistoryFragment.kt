/*
 * Shows a history list either for a single target taken from the fragment arguments or for all
 * targets when none is given, and each branch here depends on that choice. The view model is built
 * lazily with targetModel as a Koin parameter. setupToolbar then fills in the title, navigation
 * icon and hidden menu items, and createJobs appends three coroutines to the base class's jobs. In
 * all-targets mode onViewCreated registers a target-filter result listener ahead of the base
 * setup, and onDestroyView removes it, dismisses the popup and forgets the menu items.
 * updateNavigationIcon toggles an alert icon while loading.
 */
package com.ru.notifications.vk.feature.group.history.presentation.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.history.BaseListFragment
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.group.history.R
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment
import androidx.fragment.app.clearFragmentResultListener
import app.grouphistory.menu.ClipboardManagerProvider
import app.grouphistory.menu.GroupHistoryCollectFlow
import app.grouphistory.menu.GroupHistoryMenuClickListener
import app.grouphistory.menu.GroupHistoryMessageFlow
import app.grouphistory.menu.GroupHistoryStateFlow
import app.grouphistory.menu.NavigationClickListener
import grouphistory.GroupHistoryViewModel
import app.history.binding.HistoryBinding as HistoryFragmentBinding
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.history.platform.FragmentNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.appcompat.widget.PopupMenu as RequestHandle
import targetsfilter.TargetsFilterResultListener

class GroupHistoryFragment : BaseListFragment(emptyList()) {

	/**
	 * This lazy has no locking, so it assumes reads from one thread. The owner is whatever
	 * ClipboardManagerProvider(this, 1) returns when invoked, and it is cast to
	 * ViewModelStoreOwner, which throws ClassCastException on a mismatch.
	 */
	val presenterLazy = lazy(LazyThreadSafetyMode.NONE) {
		getViewModel<GroupHistoryViewModel>(
			ownerProducer = { ClipboardManagerProvider(this, 1)() as ViewModelStoreOwner },
			parameters = { parametersOf(targetModel) }
		)
	}

	override val viewModel: GroupHistoryViewModel
		get() = presenterLazy.value

	/**
	 * The synchronized mode guarantees that the ClipboardManagerProvider(this, 0) initializer runs
	 * at most once, even with concurrent readers.
	 */
	val dependencyLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ClipboardManagerProvider(this, 0))

	@JvmField var filterMenuItem: MenuItem? = null
	@JvmField var deleteMenuItem: MenuItem? = null
	/**
	 * Holds a popup menu reference that is dismissed and nulled in onDestroyView.
	 */
	@JvmField var pendingRequest: RequestHandle? = null

	override fun setupToolbar() {
		(binding!! as HistoryFragmentBinding).toolbar.apply {
			// The menu is cleared first, so calling this again replaces the filter and delete
			// items rather than duplicating them.
			menu.clear()
			if (targetModel != null) {
				// With a target, the title reads as the history title, " - " and the target's full
				// name, for example "History - Name". The back arrow uses navigation action 0.
				title = getString(R.string.title_group_history) + " - " + (targetModel!!.fullName)
				setNavigationIcon(
					ContextCompat.getDrawable(requireContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material)
				)
				setNavigationOnClickListener(
					NavigationClickListener(this@GroupHistoryFragment, 0)
				)
			} else {
				title = getString(R.string.title_group_history)
				setNavigationIcon(
					ContextCompat.getDrawable(
						requireContext(),
						com.ru.notifications.vk.shared.R.drawable.ic_notification_settings
					)
				)
				// The filter item exists only when there is no target, starts hidden and sends
				// clicks to menu action 0. The settings icon uses navigation action 1.
				filterMenuItem = menu.add(
					com.ru.notifications.vk.feature.history.R.string.filter_targets
				).apply {
					isVisible = false
					setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
					setOnMenuItemClickListener(
						GroupHistoryMenuClickListener(
							fragment = this@GroupHistoryFragment,
							actionId = 0
						)
					)
				}
				setNavigationOnClickListener(
					NavigationClickListener(this@GroupHistoryFragment, 1)
				)
			}

			// The delete item is added in both modes and is hidden until some other code shows it.
			// Its clicks go to menu action 1.
			deleteMenuItem = menu.add(com.ru.notifications.vk.feature.history.R.string.history_delete).apply {
				isVisible = false
				icon = ContextCompat.getDrawable(requireContext(), com.ru.notifications.vk.shared.R.drawable.ic_delete)
				setShowAsAction(
					MenuItem.SHOW_AS_ACTION_ALWAYS
				)
				setOnMenuItemClickListener(
					GroupHistoryMenuClickListener(
						fragment = this@GroupHistoryFragment,
						actionId = 1
					)
				)
			}
		}
	}

	/**
	 * The base class's jobs are kept first. GroupHistoryCollectFlow, GroupHistoryStateFlow and
	 * GroupHistoryMessageFlow are each passed directly as a coroutine block in lifecycleScope.
	 */
	override fun createJobs(): List<Job> = buildList {
		addAll(super.createJobs())
		add(lifecycleScope.launch(block = GroupHistoryCollectFlow(this@GroupHistoryFragment)))
		add(lifecycleScope.launch(block = GroupHistoryStateFlow(this@GroupHistoryFragment)))
		add(lifecycleScope.launch(block = GroupHistoryMessageFlow(this@GroupHistoryFragment)))
	}

	override fun setupNavigation() {
		// A missing tab navigator leaves everything unchanged. Otherwise the tab container is
		// hidden in both modes, and navigation is shown only for the all-targets view.
		FragmentNavigator.findTabNavigator(
			this
		)?.run {
			when (targetModel == null) {
				true -> {
					hideTabContainer()
					showNavigation()
				}

				false -> {
					hideTabContainer()
					hideNavigation()
				}
			}
		}
	}

	override fun onDestroyView() {
		// The listener is removed even in target mode, where none was registered under this key.
		clearFragmentResultListener(VeldaNixFragment.RESULT_KEY)
		pendingRequest?.dismiss()
		pendingRequest = null
		// The menu items are cleared after the base teardown because they belong to the toolbar of
		// the destroyed view.
		super.onDestroyView()
		filterMenuItem = null
		deleteMenuItem = null
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		// The listener is set only without a target, and before the base onViewCreated runs.
		// Results are routed with action 3, unlike the friend history screen's action 2.
		if (targetModel == null) {
			setFragmentResultListener(
				requestKey = VeldaNixFragment.RESULT_KEY,
				listener = TargetsFilterResultListener(
					fragment = this@GroupHistoryFragment,
					actionId = 3
				)
			)
		}
		// reattachOffsetListener also runs only in all-targets mode, and it reads targetModel from
		// the arguments a second time.
		if (targetModel == null) {
			reattachOffsetListener()
		}
		super.onViewCreated(
			view, savedInstanceState
		)
	}

	// Optional target passed in the fragment arguments; null shows the history of all targets.
	val targetModel: TargetModel? get() = requireArguments().run {
		// Setting the class loader lets the Bundle restore a TargetModel. Because this is a
		// getter, every access re-reads the arguments.
		classLoader = TargetModel::class.java.classLoader
		if (containsKey("targetModel")) {
			// The check inspects only the TargetModel class. If the class were neither Parcelable
			// nor Serializable, any present key would throw.
			if (!Parcelable::class.java.isAssignableFrom(TargetModel::class.java)
				&& !Serializable::class.java.isAssignableFrom(TargetModel::class.java)
			) {
				throw UnsupportedOperationException(
					TargetModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
				)
			}
			get("targetModel") as TargetModel?
		} else {
			null
		}
	}

	// Switches the navigation icon between the alert and the plain settings icon, running it if animated.
	fun updateNavigationIcon(
		isLoading: Boolean
	) {
		(binding!! as HistoryFragmentBinding).toolbar.apply {
			val currentNavigationIcon = navigationIcon
			when {
				// When not loading and the current icon is static, no branch matches and the icon
				// is left as it is.
				isLoading && currentNavigationIcon is Animatable -> {
					if (!currentNavigationIcon.isRunning) {
						currentNavigationIcon.start()
					}
				}

				isLoading || currentNavigationIcon is Animatable -> {
					// Stopping the running animation before the swap leaves no running animation
					// on the old drawable once it is replaced.
					if (!isLoading && currentNavigationIcon is Animatable) {
						if (currentNavigationIcon.isRunning) {
							currentNavigationIcon.stop()
						}
					}
					val newNavigationIcon = when (isLoading) {
						true -> ContextCompat.getDrawable(
							requireContext(),
							com.ru.notifications.vk.shared.R.drawable.a_ic_notification_settings_alert_24
						)
						false -> ContextCompat.getDrawable(
							requireContext(),
							com.ru.notifications.vk.shared.R.drawable.ic_notification_settings
						)
					}
					if (newNavigationIcon is Animatable) {
						if (!newNavigationIcon.isRunning) {
							newNavigationIcon.start()
						}
					}
					// If getDrawable returned null, this clears the navigation icon.
					navigationIcon = newNavigationIcon
				}
			}
		}
	}
}
