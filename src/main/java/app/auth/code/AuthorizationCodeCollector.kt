/*
 * Applies values from the dialog's view model to its views. In mode 0 each value is a ViewState:
 * the collector switches between the loading, expired and content views, fills the info text and
 * the code field, and schedules input and focus tasks on the field. In any other mode each value
 * is a StateMessage, which either shows a message dialog or dismisses the fragment. Both paths
 * assume the fragment's viewBinding is non-null whenever a value arrives.
 */
package app.auth.code

import android.view.View
import androidx.lifecycle.d0_2
import app.auth.state.DismissMessage
import app.auth.state.StateMessage
import app.auth.state.StaticCancellableMessage
import app.dialog.BaseBottomSheetFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.feature.userauthorization.code.R
import com.ru.notifications.vk.feature.userauthorization.code.databinding.FragmentDialogUserAuthorizationCodeBinding
import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import listeners.RunnableAttachStateListener
import notifications.talrelor.viewmodel.Failure
import notifications.talrelor.viewmodel.Loading
import notifications.talrelor.viewmodel.Success
import notifications.talrelor.viewmodel.ViewState
import ru.soldeto.viewpostsmart.R as ViewPostSmartR

/**
 * mode decides how emit casts and handles every value; ObserveStateCoroutine passes 0 and
 * ObserveEventsCoroutine passes 1.
 */
class AuthorizationCodeCollector(
    val fragment: UserAuthorizationCodeDialogFragment,
    val mode: Int
) : FlowCollector<Any?> {
    // Mode 0 renders the UI state, any other mode handles one-off messages
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null value or any ViewState other than Loading, Success or Failure reaches the
                // final else and throws.
                val state = value as ViewState?
                if (state is Loading) {
                    val binding = fragment.viewBinding!! as FragmentDialogUserAuthorizationCodeBinding
                    binding.loadingView.visibility = View.VISIBLE
                    binding.expired.visibility = View.GONE
                    binding.content.visibility = View.GONE
                } else if (state is Success) {
                    val binding = fragment.viewBinding!! as FragmentDialogUserAuthorizationCodeBinding
                    val authorizationCodeEditText: View = binding.codeEditText
                    binding.loadingView.visibility = View.GONE
                    binding.expired.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                    binding.authorization.isEnabled = state.actionEnabled
                    binding.info.text = state.text
                    val code = state.code.orEmpty()
                    // The field is rewritten only when its text differs from the state's code. For
                    // example, field 1234 and code 1234 skip the block, and a null code against an
                    // empty field also skips it, so echoed input leaves the cursor alone.
                    if (binding.codeEditText.text?.toString().orEmpty() != code) {
                        // The watcher is detached first so that setText does not report this
                        // programmatic change through fragment.textWatcher.
                        binding.codeEditText.removeTextChangedListener(fragment.textWatcher)
                        binding.codeEditText.setText(code)
                        val runnableTagId = ViewPostSmartR.id.VIEW_POST_SMART_RUNNABLE
                        // Cancel the runnable posted by a previous update before posting a new one
                        if (binding.codeEditText.getTag(runnableTagId) != null) {
                            binding.codeEditText.removeCallbacks(binding.codeEditText.getTag(runnableTagId) as Runnable)
                        }
                        val runnable = AuthCodeInputTask(binding.codeEditText, fragment, 1)
                        binding.codeEditText.setTag(runnableTagId, runnable)
                        binding.codeEditText.addOnAttachStateChangeListener(
                                RunnableAttachStateListener(binding.codeEditText, runnable, 27))
                        binding.codeEditText.post(runnable)
                    }
                    // The initial focus handling runs only once per view
                    val selectedTagId = R.id.EDIT_TEXT_SELECTED
                    // Later Success states with an empty code schedule no new focus task because
                    // the tag is already set.
                    if (authorizationCodeEditText.getTag(selectedTagId) == null) {
                        authorizationCodeEditText.setTag(selectedTagId, true)
                        if (state.code.isNullOrEmpty()) {
                            val focusTask = d0_2(authorizationCodeEditText, 23)
                            authorizationCodeEditText.addOnAttachStateChangeListener(
                                    RunnableAttachStateListener(authorizationCodeEditText, focusTask, 23))
                            // Focus is scheduled only when the first Success has no code, and it
                            // runs 500 ms later.
                            authorizationCodeEditText.postDelayed(focusTask, 500L)
                        }
                    }
                } else if (state is Failure) {
                    val binding = fragment.viewBinding!! as FragmentDialogUserAuthorizationCodeBinding
                    binding.loadingView.visibility = View.GONE
                    // Failure does not touch content, so content keeps whatever visibility the
                    // previous state gave it.
                    binding.expired.visibility = View.VISIBLE
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // A null value or a StateMessage of another type throws.
                val event = value as StateMessage?
                if (event is StaticCancellableMessage) {
                    BaseBottomSheetFragment.showMessage(fragment, fragment.getString(R.string.app_name),
                            event.message, fragment.getString(R.string.its_clear))
                } else if (event is DismissMessage) {
                    // Any exception from dismissal is recorded to Crashlytics and does not
                    // propagate out of the collector.
                    runCatching { fragment.dismissAllowingStateLoss() }.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
