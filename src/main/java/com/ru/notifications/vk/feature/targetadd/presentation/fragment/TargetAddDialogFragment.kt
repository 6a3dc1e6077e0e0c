/*
 * Presents a bottom sheet where the user types a link or receives one, sees the subscription rows
 * on offer and confirms adding the target. Koin builds the view model with the link argument. Its
 * state stream fills the list and the button, and its event stream either dismisses the sheet on
 * TargetAdded or shows a toast. Text edits reach viewModel.onInputChanged through a watcher that a
 * posted focus task attaches only after any link has been put into the field. When there is no
 * link, the keyboard is requested half a second later.
 */
package com.ru.notifications.vk.feature.targetadd.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import subscriptions.StaticCancellableMessage
import subscriptions.TargetAdded
import subscriptions.state.SuccessState

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.ItemAdapter
import adapter.ItemProcessorFactory

import app.dialog.BaseBottomSheetFragment
import app.dialog.MultiActionLambda

import com.ru.notifications.vk.feature.targetadd.R.string
import com.ru.notifications.vk.shared.R.drawable

import inputfilter.TextInputFilter

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import targetaddbinding.TargetAddBinding

import app.ui.dividers2.SectionDividerProvider

import org.koin.core.parameter.parametersOf

import subscriptions.state.SubscriptionViewModel as TargetAddViewModel

internal class TargetAddDialogFragment : BaseBottomSheetFragment<TargetAddBinding>(
    emptyList<Any>(), TargetAddBinding::inflate, false
) {
    // The link the sheet was opened with (argument "link"), empty when none.
    private val viewModel by viewModel<TargetAddViewModel> { parametersOf(arguments?.getString("link").orEmpty()) }

    override fun getJobs(): List<Job> = listOf(
        lifecycleScope.launch {

            viewModel.event.collect {
                // The added target is already in the targets list; a refusal shows its message.
                when (it) {
                    is TargetAdded -> dismiss()
                    is StaticCancellableMessage ->
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        },
        lifecycleScope.launch {

            // States other than SuccessState leave the last list, button title and enabled state
            // on screen.
            viewModel.state.collect { state ->
                // The subscription rows (each model as its switch item) and the add button with its
                // price and enabled state.
                if (state is SuccessState) {
                    adapter.submitList(state.itemList.map(MultiActionLambda(viewModel, 25)))
                    binding.button.text = state.button.title
                    binding.button.isEnabled = state.button.enabled
                }
            }
        }
    )

    /**
     * The close menu item and the navigation click both just dismiss the sheet. The value 2 is
     * MenuItem.SHOW_AS_ACTION_ALWAYS.
     */
    override fun initViews() = with(binding.toolbar) {

        title = getString(string.title_target_add)

        menu.add(com.ru.notifications.vk.shared.R.string.close).apply {

            isVisible = true
            setShowAsAction(2)
            icon = ContextCompat.getDrawable(requireContext(), drawable.ic_cross_24)

            setOnMenuItemClickListener {
                dismiss()
                true
            }
        }
        setNavigationOnClickListener {
            dismiss()
        }
    }

    private val decoration by lazy(LazyThreadSafetyMode.NONE) {
        SectionDividerProvider(requireContext(), adapter)
    }

    private val itemFactory by lazy(LazyThreadSafetyMode.NONE) {
        ItemProcessorFactory()
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {

        ItemAdapter(itemFactory)
    }

    /**
     * Sends the whole current text after every edit; a null Editable is sent as an empty string.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            viewModel.onInputChanged(s?.toString().orEmpty())
        }
    }

    /**
     * The watcher is removed here because the focus task may have added it. Removing a watcher
     * that was never added does nothing.
     */
    override fun onDestroyView() = with(binding) {

        input.removeTextChangedListener(textWatcher)

        recycler.removeItemDecoration(decoration)
        recycler.layoutManager = null

        button.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) = with(binding) {
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.addItemDecoration(decoration)
        recycler.adapter = adapter

        // Input passes through TextInputFilter first and is then cut to at most 1000 characters.
        input.filters = arrayOf<InputFilter>(
            TextInputFilter, InputFilter.LengthFilter(1000)
        )
        input.inputType = InputType.TYPE_CLASS_TEXT
        // The field takes single-line text and shows a Done action on the keyboard.
        input.imeOptions = EditorInfo.IME_ACTION_DONE

        // A task posted earlier on this view is kept under this tag and replaced
        val taskKey = ru.soldeto.viewpostsmart.R.id.VIEW_POST_SMART_RUNNABLE
        if (input.getTag(taskKey) != null) {
            input.removeCallbacks(input.getTag(taskKey) as Runnable)
        }
        // The order matters: focus comes first, then the link is set, then the watcher is added.
        // Filling the field with the link therefore does not call onInputChanged; the view model
        // already received the link through parametersOf.
        val focusTask = Runnable {

            input.requestFocus()

            requireArguments().getString("link")?.let { link ->
                input.setText(link)
            }
            input.addTextChangedListener(textWatcher)
        }
        input.setTag(taskKey, focusTask)
        // If the view detaches before the posted task runs, the task is cancelled and the listener
        // removes itself, so a detached input is not focused or filled later.
        input.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.removeCallbacks(focusTask)
            }
        })
        // post runs the task from the view's message queue, after the current view setup has
        // finished.
        input.post(focusTask)

        // requireArguments throws when the sheet has no arguments, while the view model's lookup
        // falls back to an empty link.
        if (requireArguments().getString("link") == null) {
            val keyboardTask = Runnable {
                ContextCompat.getSystemService(input.context, InputMethodManager::class.java)
                    ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            input.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) = Unit

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.removeCallbacks(keyboardTask)
                }
            })
            // For example, when the sheet opens without a link, the input takes focus on the
            // posted task, and the keyboard is requested 500 ms later unless detaching the view
            // cancels it first.
            input.postDelayed(keyboardTask, 500L)
        }

        // Confirming only calls the view model; the sheet closes when a TargetAdded event comes
        // back.
        button.setOnClickListener {
            viewModel.confirm()
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
