/*
 * Handles clicks on a target's popup menu by comparing the clicked item with the items given at
 * construction and acting on the first match. Open and copy both build the same link from
 * screenNameOrId. The subscription items pass a SubscriptionModel and the target to one of the
 * fragment's two subscription dialog methods. Delete shows a confirmation dialog and stores it in
 * the fragment's confirmDialog field. A click matching no item does nothing.
 */
package app.targets

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.targets.R
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import app.history.DeferredAction
import app.logout.LogoutConfirmDialog
import app.dialog.ConfirmDialog
import menu.MenuItemActionCallback
import app.grouphistory.menu.ClipboardToasts

class TargetMenuItemListener(
    private val openItem: MenuItem,
    private val fragment: TargetsFragment,
    private val model: TargetModel,
    private val copyItem: MenuItem,
    private val subscribeActionItem: MenuItem?,
    private val unsubscribeActionItem: MenuItem?,
    private val subscribeFriendItem: MenuItem?,
    private val unsubscribeFriendItem: MenuItem?,
    private val subscribeGroupItem: MenuItem?,
    private val unsubscribeGroupItem: MenuItem?,
    private val deleteItem: MenuItem,
) : MenuItemActionCallback {
    override fun onMenuItemClick(item: MenuItem) {
        if (item == openItem) {
            // Any failure while getting the context or starting the activity is shown as a message
            // and recorded to Crashlytics instead of propagating. An ActivityNotFoundException,
            // thrown when nothing handles the VIEW intent, gets its own message; every other
            // Throwable gets the generic one.
            try {
                val context = fragment.requireContext()

                val url = "https://vk.ru/" + model.screenNameOrId
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                fragment.presenter.onShowMessage(fragment.getString(R.string.error_activity_not_found))
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Throwable) {
                fragment.presenter.onShowMessage(fragment.getString(R.string.error_unknown))
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (item == copyItem) {
            val clipboard = fragment.clipboardManager
            // Copies the same link as the open branch as plain text with a null label, then shows
            // a confirmation toast using a string from the history feature's resources.
            val clip = ClipData.newPlainText(null, "https://vk.ru/" + model.screenNameOrId)
            clipboard.setPrimaryClip(clip)
            ClipboardToasts.showToast(
                fragment,
                com.ru.notifications.vk.feature.action.history.R.string.copy_complete_target_vk_user_link
            )
        } else if (item == subscribeActionItem) {
            fragment.showDisableSubscriptionDialog(SubscriptionModel.ACTION, model)
        } else if (item == unsubscribeActionItem) {
            fragment.showEnableSubscriptionDialog(SubscriptionModel.ACTION, model)
        } else if (item == subscribeFriendItem) {
            fragment.showDisableSubscriptionDialog(SubscriptionModel.FRIEND, model)
        } else if (item == unsubscribeFriendItem) {
            fragment.showEnableSubscriptionDialog(SubscriptionModel.FRIEND, model)
        } else if (item == subscribeGroupItem) {
            fragment.showDisableSubscriptionDialog(SubscriptionModel.GROUP, model)
        } else if (item == unsubscribeGroupItem) {
            fragment.showEnableSubscriptionDialog(SubscriptionModel.GROUP, model)
        } else if (item == deleteItem) {
            fragment.run {
                // A new dialog is built only while the fragment holds none, so repeated taps do
                // not stack dialogs.
                if (confirmDialog == null) {
                    val context = requireContext()
                    // The fragment and target are captured in this callback, which is handed to
                    // the dialog below.
                    val confirmedCallback = DeferredAction(1, fragment, model)
                    val dialog = LogoutConfirmDialog(
                        context,
                        context.getString(com.ru.notifications.vk.base.R.string.delete),
                        context.getString(R.string.message_target_delete_template, model.fullName),
                        context.getString(com.ru.notifications.vk.base.R.string.confirm),
                        context.getString(com.ru.notifications.vk.base.R.string.cancel),
                        true,
                        ContextCompat.getColor(context, com.ru.notifications.vk.base.R.color.colorAccent),
                        confirmedCallback
                    )
                    ConfirmDialog.show(dialog)
                    // The dialog is stored only after it has been shown; from then on the guard
                    // above skips any further delete clicks.
                    confirmDialog = dialog
                }
            }
        }
    }
}
