/*
 * Handles the four buttons of UserAuthorizationDialog, one instance per button, with the action
 * number set when the dialog wires its listeners. Action 0 sends RetryRequested and action 1 sends
 * CancelRequested to the presenter's events. Action 2 opens a logout confirmation, and any other
 * value dismisses the dialog.
 */
package authdialog

import android.view.View
import app.history.items2.CancelRequested
import app.history.items2.RetryRequested
import app.dialog.ConfirmDialog
import app.logout.LogoutConfirmDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DialogClickListener(
    private val fragment: UserAuthorizationDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            // application button
            0 -> {
                fragment.presenter.events.send(RetryRequested)
            }

            // site button
            1 -> {
                fragment.presenter.events.send(CancelRequested)
            }

            // logout button: show the confirmation only once
            2 -> {
                // Once logoutDialog is set, further taps open no new confirmation until the
                // dialog's onDestroy clears it.
                if (fragment.logoutDialog != null) {
                    return
                }

                val logoutDialog = LogoutConfirmDialog(
                    context = fragment.requireContext(),
                    callback = FragmentCallback(fragment, 0)
                )

                ConfirmDialog.show(logoutDialog)
                fragment.logoutDialog = logoutDialog
            }

            // skip button
            else -> {
                // Failures from dismissal are recorded, not rethrown.
                try {
                    fragment.dismissAllowingStateLoss()
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
