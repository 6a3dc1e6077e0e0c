/*
 * Turns confirm-dialog callbacks into actions chosen by actionId. Ids 0 and 1 treat host as the
 * targets fragment: handle passes a confirmed enable or disable to its presenter, and onExit
 * dismisses the dialog and clears the fragment's matching dialog field. For other ids, handle and
 * onExit hand the call to host as CommonHelpers; onExit then releases the dialog and removes it
 * from the activity's registry.
 */
package app.targets

import app.dialog.ConfirmDialog
import app.util5.CommonHelpers
import com.ru.notifications.vk.base.presentation.base.BaseActivity
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

class TargetsDispatchAction(
    val host: Any?,
    val subject: Any?,
    val extra: Any?,
    val actionId: Int
) : CommonHelpers() {
    /**
     * Only id 2 reacts here, and only when host is non-null; every other id ignores onEnter.
     */
    override fun onEnter(alertDialog: ConfirmDialog) {
        when (actionId) {
            2 -> (host as CommonHelpers?)?.onEnter(alertDialog)
        }
    }

    override fun handle(alertDialog: ConfirmDialog) {
        when (actionId) {
            0 -> {
                // For ids 0 and 1, host must be a TargetsFragment, subject a TargetModel and extra
                // a SubscriptionModel.
                val viewModel = (host as TargetsFragment).presenter
                val model = subject as TargetModel
                val subscription = extra as SubscriptionModel
                viewModel.onEnableSubscriptionConfirmed(subscription, model)
            }
            // Same casts as id 0, but the presenter is told that disabling was confirmed.
            1 -> {
                val viewModel = (host as TargetsFragment).presenter
                val model = subject as TargetModel
                val subscription = extra as SubscriptionModel
                viewModel.onDisableSubscriptionConfirmed(subscription, model)
            }
            else -> (host as CommonHelpers?)?.handle(alertDialog)
        }
    }

    /**
     * Ids 0 and 1 dismiss before clearing the field, so the fragment drops its reference only
     * after the dialog is closed.
     */
    override fun onExit(alertDialog: ConfirmDialog) {
        when (actionId) {
            0 -> {
                alertDialog.dismiss()
                (host as TargetsFragment).enableDialog = null
            }
            1 -> {
                alertDialog.dismiss()
                (host as TargetsFragment).disableDialog = null
            }
            else -> {
                // For any other id, subject must be a BaseActivity and extra the String key the
                // dialog was stored under. A null or wrongly typed value makes these casts throw.
                val activity = subject as BaseActivity
                (host as CommonHelpers?)?.onExit(alertDialog)
                // Release runs after host's onExit, so host still gets the dialog before it is
                // released.
                alertDialog.release()
                // Forget the dialog registered under this key; drop the registry once it is empty
                activity.dialogs?.remove(extra as String)
                // The registry is read again after the removal; it is set to null only when it
                // exists and has no entries left.
                val dialogs = activity.dialogs
                if (dialogs != null && dialogs.size == 0) {
                    activity.dialogs = null
                }
            }
        }
    }
}
