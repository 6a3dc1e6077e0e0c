/*
 * Shows a bottom sheet with a list whose view model is built from the "info" argument. Three
 * loops, each given this fragment, run in lifecycleScope and feed the list. A result from the web
 * view is passed to viewModel.onWebViewResult. onViewCreated sets up the RecyclerView and
 * onDestroyView detaches it again.
 */
package com.ru.notifications.vk.feature.userauthorization.presentation.fragment

import app.adapter.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ItemProcessorFactory as MultiTypeCallback
import app.userauthorization.ui.UserAuthorizationCodeLoop
import app.userauthorization.ui.UserAuthorizationItemsLoop
import app.userauthorization.ui.UserAuthorizationStateLoop
import app.userauthorization.UserAuthorizationViewModel
import app.userauthorization.ui.ViewBindingInflater
import decoration.ItemDecorationProvider
import app.dialog.BaseBottomSheetFragment
import app.adapter.Group
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ru.notifications.vk.feature.userauthorization.databinding.FragmentDialogUserAuthorizationBinding

class UserAuthorizationDialogFragment : BaseBottomSheetFragment<FragmentDialogUserAuthorizationBinding>(
    emptyList<Any>(),
    ViewBindingInflater,
    false
) {
    /**
     * A missing "info" argument becomes "".
     */
    val viewModel: UserAuthorizationViewModel by viewModel { parametersOf(requireArguments().getString("info").orEmpty()) }

    private val itemDecoration by lazy(LazyThreadSafetyMode.NONE) { ItemDecorationProvider(requireContext()) }
    private val loader by lazy(LazyThreadSafetyMode.NONE) { MultiTypeCallback() }
    /**
     * The adapter is built over the lazily created item factory and holds group once group is
     * first read.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { ItemAdapter(loader) }

    /** The sheet's rows (UserAuthorizationStateCollector updates them); the adapter shows them after each change. */
    val group = lazy(LazyThreadSafetyMode.NONE) {
        // group is a Lazy object, not a delegated property, so callers read group.value. The first
        // read creates the adapter if needed and adds the group to it.
        Group().also { adapter.add(it) }
    }

    val sections: Set<String> = setOf("offline", "friends", "groups", "stories")

    override fun getJobs(): List<Job> {
        return listOf(
            lifecycleScope.launch { UserAuthorizationStateLoop(this@UserAuthorizationDialogFragment).run() },
            lifecycleScope.launch { UserAuthorizationItemsLoop(this@UserAuthorizationDialogFragment).run() },
            lifecycleScope.launch { UserAuthorizationCodeLoop(this@UserAuthorizationDialogFragment).run() }
        )
    }

    override fun initViews() {}

    /**
     * The decoration and adapter are fragment fields that outlive the view, so they are unhooked
     * here before super runs.
     */
    override fun onDestroyView() {
        val recycler = binding.recyclerView
        recycler.removeItemDecoration(itemDecoration)
        recycler.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = binding.recyclerView
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addItemDecoration(itemDecoration)
        recycler.adapter = adapter
        // Registered with viewLifecycleOwner, so the listener is removed when this view is
        // destroyed, and a new one is registered for each new view.
        parentFragmentManager.setFragmentResultListener(
            "user_authorization_web_view_result",
            viewLifecycleOwner
        ) { _, result -> viewModel.onWebViewResult(result) }
        super.onViewCreated(view, savedInstanceState)
    }
}
