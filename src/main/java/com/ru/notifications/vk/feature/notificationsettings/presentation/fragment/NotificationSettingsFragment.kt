/*
 * Shows the notification settings as a list inside a fragment whose base class receives the
 * screen's dependency module and the binding inflater. Three coroutines from getJobs collect the
 * settings state, load and update streams. The lazily built adapter, item factory and divider
 * decoration are attached to the recycler in onViewCreated and detached in onDestroyView. Both the
 * toolbar's back arrow and the system back press reach onBackPressed, which hides the tab
 * container and the navigation bar.
 */
package com.ru.notifications.vk.feature.notificationsettings.presentation.fragment

import android.os.Bundle
import android.os.PowerManager
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.Group
import app.adapter.ItemAdapter
import adapter.ItemProcessorFactory

import app.base.BackPressHandler
import app.tabs.TabNavigatorFragment

import com.ru.notifications.vk.feature.notificationsettings.R.string

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import notificationsettingsbinding.NotificationSettingsBinding

import listdivider.ListDividerDecoration

import app.di3.appModule as notificationSettingsModule

import app.settings.ui.NotificationSettingsViewModel
import app.di4.collectSettingsLoad
import app.di4.collectSettingsState
import app.di4.collectSettingsUpdate

import org.koin.androidx.viewmodel.ext.android.viewModel

import tabnavigation.findTabNavigator

internal class NotificationSettingsFragment : BackPressHandler<NotificationSettingsBinding>(
    listOf(notificationSettingsModule), NotificationSettingsBinding::inflate
) {

    /**
     * Resolved through Koin on first access, so it is tied to the fragment's view model store
     * rather than to the current view.
     */
    val viewModel by viewModel<NotificationSettingsViewModel>()

    /** The list section of the settings rows (the state collector's diff target); the adapter shows them after each change. */
    val groupLazy = lazy(LazyThreadSafetyMode.NONE) {
        Group().also { adapter.add(it) }
    }

    /**
     * requireContext throws if this is read before the fragment is attached, and the !! throws if
     * the service lookup returns null.
     */
    val powerManagerLazy = lazy(LazyThreadSafetyMode.NONE) { requireContext().getSystemService(PowerManager::class.java)!! }

    override fun getJobs(): List<Job> = listOf(
        lifecycleScope.launch { collectSettingsState() },
        // A tapped system item opens its system screen; the store's messages are shown and a close
        // request leaves the screen.
        lifecycleScope.launch { collectSettingsLoad() },
        lifecycleScope.launch { collectSettingsUpdate() }
    )

    /**
     * The back arrow goes through the activity's back dispatcher, so a toolbar tap and the system
     * back key end in the same onBackPressed handling.
     */
    override fun initViews() = with(binding.toolbar) {

        title = getString(string.title_notification_settings)

        navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            androidx.appcompat.R.drawable.abc_ic_ab_back_material
        )
        setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Hides the tab container and the navigation. With no tab navigator found nothing happens.
     */
    override fun onBackPressed(): Boolean {
        findTabNavigator(this)?.let { fragment ->

            fragment.hideTabContainer()
            TabNavigatorFragment.hideNavigation(fragment)
        }
        // The press is reported as handled even when no tab navigator was found.
        return true
    }

    /**
     * The decoration takes the adapter, so reading it first also builds the adapter and its item
     * factory. NONE skips locking, so these lazies must be read on one thread.
     */
    private val decoration by lazy(LazyThreadSafetyMode.NONE) {
        ListDividerDecoration(requireContext(), adapter)
    }

    private val itemFactory by lazy(LazyThreadSafetyMode.NONE) {
        ItemProcessorFactory()
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ItemAdapter(itemFactory)
    }

    /**
     * These lazies belong to the fragment and outlive the view. The recycler drops its decoration,
     * layout manager and adapter before super runs, so the old view holds none of them.
     */
    override fun onDestroyView() = with(binding) {

        recycler.removeItemDecoration(decoration)
        recycler.layoutManager = null
        recycler.adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) = with(binding) {

        // Each new view gets a fresh layout manager, because the previous one was dropped in
        // onDestroyView. The same decoration and adapter are reused.
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addItemDecoration(decoration)

        recycler.adapter = adapter

        super.onViewCreated(view, savedInstanceState)
    }
}
