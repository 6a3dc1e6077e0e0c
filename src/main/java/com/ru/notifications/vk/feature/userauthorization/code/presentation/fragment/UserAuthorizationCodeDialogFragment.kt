/*
 * A bottom sheet where the user types an access code and applies it through the view model, which
 * gets the fragment arguments as its only Koin parameter. The text watcher and the state collector
 * both set the apply button's enabled flag, and whichever runs last decides it. The state
 * collector also shows the view model's info text, and the events collector either shows a message
 * or dismisses the sheet. On view creation the field gets its filters and IME action, and a posted
 * runnable gives it focus and opens the keyboard.
 */
package com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import inputfilter.TextInputFilter as CodeInputFilter
import app.dialog.BaseBottomSheetFragment
import di.group.GroupDiModules
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.soldeto.viewpostsmart.R
import app.dialog.BaseBottomSheetFragment.Companion.showMessage
import vo.FragmentUserAuthorizationCodeBinding

/**
 * The sheet closes itself when the view model reports the sign-in done, and shows the view
 * model's messages over itself.
 */
internal class UserAuthorizationCodeDialogFragment :
    BaseBottomSheetFragment<FragmentUserAuthorizationCodeBinding>(
        modules = listOf(GroupDiModules.diModule, proposeModule),
        inflater = FragmentUserAuthorizationCodeBinding::inflate,
        useBaseTheme = false,
    ) {
    /**
     * The arguments Bundle, which may be null, is passed as is.
     */
    private val viewModel: ProposeModel by viewModel {
        parametersOf(arguments)
    }

    /**
     * One instance lives as long as the fragment; it is added to each new field in onViewCreated
     * and removed in onDestroyView, so the old field no longer holds it.
     */
    private val codeWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the field disables the button, and typing one character enables it, even
            // while the view model is loading, until the next state comes in.
            override fun afterTextChanged(s: Editable?) {
                (binding!! as FragmentUserAuthorizationCodeBinding).bUserAuthorizationCodeApply.isEnabled =
                    !s.isNullOrEmpty()
            }
        }

    override fun initViews() {}

    override fun getJobs(): List<Job> =
            listOf(
                lifecycleScope.launch {
                    // Enabled only when not loading and the field has text: loading false with
                    // text 1234 enables it, loading true with the same text disables it.
                    viewModel.state.collect { state ->
                        (binding!! as FragmentUserAuthorizationCodeBinding).bUserAuthorizationCodeApply.isEnabled =
                            !state.loading &&
                            !(binding!! as FragmentUserAuthorizationCodeBinding).etUserAuthorizationCode.text.isNullOrEmpty()
                        binding.tvUserAuthorizationCodeInfo.text = state.text
                    }
                },
                lifecycleScope.launch {
                    viewModel.events.collect {
                        // A message is shown over the sheet; any other event closes it.
                        if (it is ProposeModel.Message) {
                            showMessage(this@UserAuthorizationCodeDialogFragment, getString(R.string.app_name), it.text, getString(R.string.its_clear))
                        } else {
                            dismiss()
                        }
                    }
                },
            )

    /**
     * The watcher is removed before the base teardown, while the binding is still there.
     */
    override fun onDestroyView() {
        (binding!! as FragmentUserAuthorizationCodeBinding).etUserAuthorizationCode.removeTextChangedListener(codeWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding!! as FragmentUserAuthorizationCodeBinding) {
            etUserAuthorizationCode.run {
                // Filters run in array order, so CodeInputFilter sees the input before the cap of
                // 1000 characters.
                filters = arrayOf<InputFilter>(CodeInputFilter, InputFilter.LengthFilter(1000))
                inputType = 1
                imeOptions = EditorInfo.IME_ACTION_DONE
                addTextChangedListener(codeWatcher)
                // Cancel a runnable posted earlier before posting a new one
                getTag(R.id.VIEW_POST_SMART_RUNNABLE)?.let {
                    removeCallbacks(it as Runnable)
                }
                // Stored under a view tag so that a later call on the same view can find it and
                // cancel it.
                val runnable =
                    Runnable {
                        requestFocus()
                        showKeyboard()
                    }
                setTag(R.id.VIEW_POST_SMART_RUNNABLE, runnable)
                // On detach the pending runnable is cancelled, so focus and keyboard are not
                // requested for a view that has left the window.
                addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}

                        override fun onViewDetachedFromWindow(v: View) {
                            v.removeCallbacks(runnable)
                        }
                    },
                )
                post(runnable)
            }
            bUserAuthorizationCodeApply.setOnClickListener {
                // A null text does nothing; any other text, even empty, is sent to applyAccessCode
                // as a String.
                etUserAuthorizationCode.text?.let {
                    viewModel.applyAccessCode(it.toString())
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
