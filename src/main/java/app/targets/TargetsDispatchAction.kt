package app.targets

import app.dialog.ConfirmDialog
import app.targets3.TargetSubscriptionDisable2
import app.targets3.TargetSubscriptionEnable2
import app.util5.CommonHelpers
import com.ru.notifications.vk.base.presentation.base.BaseActivity
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

/**
 * One dialog callback whose behaviour depends on actionId. 0 posts an enable action and 1 posts a
 * disable action. Any other id forwards to host, which must then be a CommonHelpers or null.
 */
class TargetsDispatchAction(
    val host: Any?,
    val subject: Any?,
    val extra: Any?,
    val actionId: Int
) : CommonHelpers() {
    /**
     * Only id 2 forwards entering. All other ids ignore it.
     */
    override fun onEnter(alertDialog: ConfirmDialog) {
        when (actionId) {
            2 -> (host as CommonHelpers?)?.onEnter(alertDialog)
        }
    }

    override fun handle(alertDialog: ConfirmDialog) {
        when (actionId) {
            0 -> {
                // For ids 0 and 1, host must be a TargetsFragment and subject a TargetModel. extra
                // may be null.
                val viewModel = (host as TargetsFragment).target
                val model = subject as TargetModel
                val subscription = extra as SubscriptionModel?
                viewModel.actions.post(TargetSubscriptionEnable2(subscription, model))
            }
            1 -> {
                val viewModel = (host as TargetsFragment).target
                val model = subject as TargetModel
                val subscription = extra as SubscriptionModel?
                viewModel.actions.post(TargetSubscriptionDisable2(subscription, model))
            }
            else -> (host as CommonHelpers?)?.handle(alertDialog)
        }
    }

    override fun onExit(alertDialog: ConfirmDialog) {
        when (actionId) {
            0 -> {
                // Clear the fragment's reference after dismissing so it no longer holds the closed
                // dialog.
                alertDialog.dismiss()
                (host as TargetsFragment).enableSubscriptionDialog = null
            }
            1 -> {
                alertDialog.dismiss()
                (host as TargetsFragment).disableSubscriptionDialog = null
            }
            else -> {
                // Here subject must be a BaseActivity and extra the String key the dialog was
                // registered under.
                val activity = subject as BaseActivity
                (host as CommonHelpers?)?.onExit(alertDialog)
                // Host's onExit runs before the dialog is released.
                alertDialog.release()
                // Forget the dialog registered under this key; drop the registry once it is empty
                activity.activeDialogs?.remove(extra as String)
                val dialogs = activity.activeDialogs
                if (dialogs != null && dialogs.size == 0) {
                    activity.activeDialogs = null
                }
            }
        }
    }
}
