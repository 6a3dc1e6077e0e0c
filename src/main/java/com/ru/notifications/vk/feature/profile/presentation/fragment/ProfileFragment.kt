/*
 * Runs the profile tab: a toolbar with hidden login and logout actions and a notification-settings
 * icon that can turn into an animated alert, above a swipe-to-refresh list of profile rows. Four
 * coroutines from getJobs feed the screen. State sets the menu visibility, the alert icon and the
 * list; events drive the refresh spinner; navigation actions go to the NavController; item clicks
 * go to ProfileActionHandler. The view model's alert flag follows the inherited tabShown flag,
 * which is switched on tab show and hide and on resume and pause, and the flag is forced off when
 * the view is destroyed.
 */
package com.ru.notifications.vk.feature.profile.presentation.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.ItemAdapter
import adapter.ItemProcessorFactory

import app.base.BackPressHandler
import app.tabs.TabNavigatorFragment

import com.ru.notifications.vk.feature.profile.R.string
import com.ru.notifications.vk.shared.R.drawable

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import profilebinding.ProfileBinding

import app.ui.dividers.ListDividerProvider

import app.logout.LogoutConfirmDialog
import app.adapter.SingleItem
import app.navigation.ProfileActionHandler
import app.navigation.ProfileMenuItemListener

import app.typetokens3.ProviderFactory
import profile.ProfileSuccessState
import profile.ProfileViewModel

import tabnavigation.findTabNavigator

internal class ProfileFragment : BackPressHandler<ProfileBinding>(
    emptyList(), ProfileBinding::inflate
) {

    /**
     * Read once in onViewCreated to enable pull-to-refresh.
     */
    private val swipeEnabled = true

    val viewModel by viewModel<ProfileViewModel>()

    /**
     * The alert is cleared before tabShown drops, and onTabShown sets tabShown before asking for
     * the alert, so onPause and onResume see a flag that matches the last request.
     */
    override fun onTabHidden() {
        viewModel.setNotificationsAlert(false)
        tabShown = false
    }

    override fun onTabShown() {
        tabShown = true
        viewModel.setNotificationsAlert(true)
    }

    private var loginMenuItem: MenuItem? = null
    private var logoutMenuItem: MenuItem? = null

    /**
     * Assigning a new dialog dismisses and clears the previous one first, so assigning null in
     * onDestroyView closes any dialog that is still open.
     */
    var confirmDialog: LogoutConfirmDialog? = null
        set(value) {
            field?.dismissAndClear()
            field = value
        }

    override fun initViews() = with(binding.toolbar) {

        title = getString(string.title_profile)

        navigationIcon = ContextCompat.getDrawable(requireContext(), drawable.ic_notification_settings)

        // Both items start hidden, and only the state collector makes them visible. The value 2 is
        // MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps each item as a toolbar icon.
        loginMenuItem = menu.add(com.ru.notifications.vk.base.R.string.login).apply {

            isVisible = false
            icon = ContextCompat.getDrawable(requireContext(),
                com.ru.notifications.vk.feature.profile.R.drawable.ic_login)
            setShowAsAction(2)

            setOnMenuItemClickListener {
                viewModel.login()
                true
            }
        }
        logoutMenuItem = menu.add(string.logout).apply {

            isVisible = false
            icon = ContextCompat.getDrawable(requireContext(),
                com.ru.notifications.vk.feature.profile.R.drawable.ic_logout)
            setShowAsAction(2)

            // Logging out is confirmed first; the dialog's confirm calls viewModel.logout().
            setOnMenuItemClickListener(ProfileMenuItemListener(this@ProfileFragment, 1))
        }
        // The navigation icon does not go back here; it asks the view model to open notification
        // settings, and setNotificationsAlert swaps its drawable.
        setNavigationOnClickListener {
            viewModel.openNotificationSettings()
        }
    }

    override fun getJobs(): List<Job> = listOf(
        lifecycleScope.launch {
            // Each emission updates both menu items, the alert icon and the list. A state other
            // than ProfileSuccessState empties the list.
            viewModel.state.collect { state ->

                loginMenuItem?.isVisible = state.authMenuOptionVisible
                logoutMenuItem?.isVisible = state.logoutMenuOptionVisible
                setNotificationsAlert(state.notificationsAlertVisible)
                // The list shows the user and the profile items once they are loaded.
                // Each model becomes its row through the profile mapper (ProviderFactory kind 28).
                adapter.submitList(((state as? ProfileSuccessState)?.itemList ?: emptyList()).map(ProviderFactory(28)))
            }
        },
        lifecycleScope.launch {
            // Events drive only the pull-to-refresh spinner.
            viewModel.event.collect { event ->

                binding.swipeRefresh.setRefreshing(event.refreshProcessing)
            }
        },
        lifecycleScope.launch {
            viewModel.navigation.collect { action ->
                findNavController().navigate(action)
            }
        },
        lifecycleScope.launch {
            // A tapped row is opened by the profile's item handler.
            val actionHandler = ProfileActionHandler(this@ProfileFragment)
            // The cast throws ClassCastException for any clicked item that is not a SingleItem.
            viewModel.itemClicks.collect { item ->
                actionHandler.onItemClick(item as SingleItem, binding.recycler)
            }
        }
    )

    /**
     * The tab separator and the navigation bar are shown again. The press counts as handled even
     * when no tab navigator is found.
     */
    override fun onBackPressed(): Boolean {
        findTabNavigator(this)?.let { fragment ->

            fragment.binding.separator.isVisible = true
            TabNavigatorFragment.showNavigation(fragment)
        }
        return true
    }

    // Keeps an already animating alert icon as is; otherwise swaps the navigation icon
    private fun setNotificationsAlert(show: Boolean) = with(binding.toolbar.navigationIcon) {

        // There are four cases, set by show and the current icon. If the alert is on and the icon
        // is Animatable, the icon is only started if it is stopped. If the alert is on and the
        // icon is plain or null, the alert drawable is loaded and started if it animates. If the
        // alert is off and the icon is Animatable, the icon is stopped and the plain icon is
        // loaded. If the alert is off and the icon is plain or null, no branch matches and nothing
        // changes.
        when {
            show && this is Animatable -> if (!isRunning) start()
            show || this is Animatable -> {

                if (!show && this is Animatable && isRunning) {
                    stop()
                }
                val icon = when {
                    show -> ContextCompat.getDrawable(
                        requireContext(),
                        drawable.a_ic_notification_settings_alert_24
                    )
                    else -> ContextCompat.getDrawable(
                        requireContext(),
                        drawable.ic_notification_settings
                    )
                }
                if (icon is Animatable && !icon.isRunning) {
                    icon.start()
                }
                binding.toolbar.navigationIcon = icon
            }
        }
        // with returns its last expression, so Unit fixes the function's result whichever branch
        // ran.
        Unit
    }

    private val decoration by lazy(LazyThreadSafetyMode.NONE) {
        ListDividerProvider(requireContext(), adapter)
    }

    private val itemFactory by lazy(LazyThreadSafetyMode.NONE) {
        ItemProcessorFactory()
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {

        ItemAdapter(itemFactory)
    }

    /**
     * The alert flag is cleared and any dialog is dismissed before the recycler is emptied. The
     * menu item references are dropped last, after which the state collector's ?. calls skip them.
     */
    override fun onDestroyView() = with(binding) {

        viewModel.setNotificationsAlert(false)

        confirmDialog = null

        swipeRefresh.setOnRefreshListener(null)

        recycler.removeItemDecoration(decoration)
        recycler.layoutManager = null
        recycler.adapter = null

        super.onDestroyView()
        loginMenuItem = null
        logoutMenuItem = null
    }

    /**
     * with(tabShown) makes this the flag, so the alert is cleared only if the tab was showing.
     * onResume restores it after super under the same condition.
     */
    override fun onPause() = with(tabShown) {
        if (this) {
            viewModel.setNotificationsAlert(false)
        }
        super.onPause()
    }

    override fun onResume() {

        super.onResume()
        if (tabShown) {
            viewModel.setNotificationsAlert(true)
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) = with(binding) {

        swipeRefresh.setEnabled(swipeEnabled)
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Each view gets a new layout manager, while the adapter and decoration are fragment-level
        // lazies reused across views.
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addItemDecoration(decoration)

        // Clicks are passed to the view model and are not handled here.
        adapter.onItemClick = { item ->
            viewModel.onItemClick(item)
        }
        recycler.adapter = adapter

        super.onViewCreated(view, savedInstanceState)
    }
}
