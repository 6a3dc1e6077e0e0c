/*
 * Routes values from the dialog's presenter flows into the dialog. With action 0 each value is
 * cast to ViewState and sets the loading view, the action buttons and the info text. With any
 * other action each value is cast to BaseItem and handled as a one-off event: a login dialog, a
 * dismissal or an alert. UserAuthorizationDialog starts one collector per flow. The collectors
 * read fragment.binding, so the dialog cancels their jobs before it sets binding to null.
 */
package authdialog

import android.view.View
import app.history.items2.AuthorizationApplicationV2
import app.history.items2.AuthorizationSiteV2
import app.history.items2.BaseItem
import authevents.DismissRequested
import app.history.items2.StaticCancellableMessage
import app.util3.SdkHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.base.presentation.base.BaseActivity
import authstate.ContentState
import authstate.LoadingState
import authstate.ViewState
import kotlinx.coroutines.flow.FlowCollector

class AuthEventCollector(
    private val fragment: UserAuthorizationDialog,
    private val action: Int
) : FlowCollector<Any> {

    /**
     * The action chosen at construction fixes the cast, so a value of the other type for that
     * action throws ClassCastException inside the collecting coroutine.
     */
    override suspend fun emit(value: Any) {
        when(action) {
            0 -> {
                onViewStateReceived(value as ViewState)
            }

            else -> {
                onEventReceived(value as BaseItem)
            }
        }
    }

    private fun onViewStateReceived(state: ViewState) {
        // The non-null assertion means a state that arrives after onDestroyView has cleared the
        // binding would throw here.
        val binding = fragment.binding!!

        when(state) {
            is LoadingState -> {
                binding.loadingView.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the container's space in the layout while
                // loading.
                binding.actionsContainer.visibility = View.INVISIBLE
            }

            is ContentState -> {
                binding.loadingView.visibility = View.GONE
                binding.actionsContainer.visibility = View.VISIBLE
                // The application button and its stub share the same flag, so both show or both
                // hide together.
                binding.application.visibility = if (state.flag) View.VISIBLE else View.GONE
                binding.stubApplication.visibility = if (state.flag) View.VISIBLE else View.GONE
                binding.info.text = state.text
            }
        }
    }

    private fun onEventReceived(event: BaseItem) {
        when(event) {
            is AuthorizationApplicationV2 -> {
                // No action for this event
            }

            is AuthorizationSiteV2 -> {
                val id = event.lorroTo
                // Passes the event's lorroTo value together with the fragment's fixed
                // allowedSources set.
                SdkHelper.showLoginDialog(fragment.parentFragmentManager, id, fragment.allowedSources)
            }

            is DismissRequested -> {
                // Any failure from dismissal is recorded rather than rethrown, so it does not end
                // the collecting coroutine.
                try {
                    fragment.dismissAllowingStateLoss()
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            is StaticCancellableMessage -> {
                // The alert is titled with the app name and has one fixed button label; the cast
                // below requires the host activity to be a BaseActivity.
                val title = fragment.getString(R.string.app_name)
                val message = event.message
                val positiveLabel = fragment.getString(R.string.its_clear)
                (fragment.requireActivity() as BaseActivity).showAlert(title, message, positiveLabel, null, false, null)
            }
        }
    }
}
