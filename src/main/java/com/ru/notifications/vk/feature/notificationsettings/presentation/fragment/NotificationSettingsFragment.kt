package com.ru.notifications.vk.feature.notificationsettings.presentation.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.ItemAdapter
import adapter.ItemProcessorFactory

import base.BackPressHandler

import com.ru.notifications.vk.feature.notificationsettings.R.string

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import notificationsettingsbinding.NotificationSettingsBinding

import listdivider.ListDividerDecoration

import notificationsettingsdi.notificationSettingsModule

import app.settings.ui.NotificationSettingsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import tabnavigation.findTabNavigator

internal class NotificationSettingsFragment : BackPressHandler<NotificationSettingsBinding>(
    listOf(notificationSettingsModule), NotificationSettingsBinding::inflate
) {

    private val viewModel by viewModel<NotificationSettingsViewModel>()

    override fun getJobs(): List<Job> = listOf(
        lifecycleScope.launch {
            viewModel.state.collect { state ->

            }
        },
        lifecycleScope.launch {
            viewModel.loadEvent.collect { event ->

            }
        },
        lifecycleScope.launch {
            viewModel.updateEvent.collect { event ->

            }
        }
    )

    override fun initViews() = with(binding.toolbar) {

        title = getString(string.title_notification_settings)

        navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            androidx.appcompat.R.drawable.abc_ic_ab_back_material
        )
        setNavigationOnClickListener {
            // Routes through the activity's dispatcher, so the toolbar arrow goes to the same back
            // callbacks as the system back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Hides the tab container and the navigation. With no tab navigator found nothing happens, and
     * the elvis still yields Unit.
     */
    override fun onBackPressed() = findTabNavigator(this)?.let { fragment ->

        fragment.hideTabContainer()
        fragment.hideNavigation()
    } ?: Unit

    /**
     * Unsynchronized lazy, since it is only touched from main-thread view callbacks. The fragment
     * keeps this instance and reuses it for every view it creates.
     */
    private val decoration by lazy(LazyThreadSafetyMode.NONE) {
        ListDividerDecoration()
    }

    private val itemFactory by lazy(LazyThreadSafetyMode.NONE) {
        ItemProcessorFactory()
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ItemAdapter(itemFactory)
    }

    override fun onDestroyView() = with(binding) {

        // The fragment-held decoration is detached from the old RecyclerView here, ahead of super,
        // while binding still refers to this view.
        recycler.removeItemDecoration(decoration)
        recycler.layoutManager = null

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) = with(binding) {

        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addItemDecoration(decoration)

        recycler.adapter = adapter

        super.onViewCreated(view, savedInstanceState)
    }
}
