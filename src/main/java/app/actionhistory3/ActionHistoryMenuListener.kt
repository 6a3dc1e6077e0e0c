/*
 * Turns a popup menu click on one action history entry into one of two actions: opening a link
 * from the entry's model in another app, or copying a link or title from it to the clipboard. The
 * clicked item is matched by equality against the menu items passed in, so the caller must supply
 * the same MenuItem objects it put in the popup. Open actions report failures through the view
 * model's setQuery and Crashlytics. Copy actions confirm with a toast.
 */
package app.actionhistory3

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.grouphistory.menu.ClipboardToasts.showToast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.feature.action.history.R
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment

/**
 * Any constructor MenuItem may be null when that entry is absent from the popup. A null item never
 * equals the non-null clicked item, so its branch cannot run.
 */
class ActionHistoryMenuListener(
    private val openUserItem: MenuItem?,
    private val fragment: ActionHistoryFragment,
    private val model: ActionHistoryItemModel,
    private val copyUserLinkItem: MenuItem?,
    private val openGroupItem: MenuItem?,
    private val copyGroupLinkItem: MenuItem?,
    private val openAudioItem: MenuItem?,
    private val copyAudioItem: MenuItem?,
    private val copyAudioTitleItem: MenuItem?,
    private val openAudioSourceGroupItem: MenuItem?,
    private val copyAudioSourceGroupItem: MenuItem?,
    private val openAudioSourceUserItem: MenuItem?,
    private val copyAudioSourceUserItem: MenuItem?,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Branches are checked in order and the first equal item wins, so if one MenuItem were
        // passed for two roles, only the earlier branch would run. An unmatched item does nothing.
        when (item) {
            openUserItem -> {
                try {
                    // The !! throws NullPointerException when the entry has no user link. The
                    // Throwable catch below handles it, so it surfaces as the unknown error rather
                    // than a crash.
                    val uri = Uri.parse(model.targetVkUserLink!!)
                    fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (exception: ActivityNotFoundException) {
                    // startActivity throws this when no installed app handles ACTION_VIEW for the
                    // URI. The message goes to the view model through setQuery, and the exception
                    // is still recorded.
                    val error = fragment.getString(R.string.error_activity_not_found)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } catch (throwable: Throwable) {
                    // Any other failure, including a missing link, gets the generic message. This
                    // catch must stay after the ActivityNotFoundException one, because Kotlin uses
                    // the first matching catch.
                    val error = fragment.getString(R.string.error_unknown)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
            copyUserLinkItem -> {
                // Unlike the open branches, copy branches have no try, so a null link here throws
                // out of onMenuItemClick and no toast is shown.
                fragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, model.targetVkUserLink!!))
                showToast(fragment, R.string.copy_complete_target_vk_user_link)
            }
            // Same handling as the user link branch, applied to the application group link.
            openGroupItem -> {
                try {
                    val uri = Uri.parse(model.vkApplicationGroupLink!!)
                    fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (exception: ActivityNotFoundException) {
                    val error = fragment.getString(R.string.error_activity_not_found)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } catch (throwable: Throwable) {
                    val error = fragment.getString(R.string.error_unknown)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
            copyGroupLinkItem -> {
                fragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, model.vkApplicationGroupLink!!))
                showToast(fragment, R.string.copy_complete_vk_application_group_link)
            }
            openAudioItem -> {
                try {
                    val uri = Uri.parse(model.audioLink!!)
                    fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (exception: ActivityNotFoundException) {
                    val error = fragment.getString(R.string.error_activity_not_found)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } catch (throwable: Throwable) {
                    val error = fragment.getString(R.string.error_unknown)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
            // Copies the same audioLink field that openAudioItem opens.
            copyAudioItem -> {
                fragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, model.audioLink!!))
                showToast(fragment, R.string.copy_complete_audio_link)
            }
            // Copies audioTitleFormatted, the only copy branch whose text is not also used by an
            // open branch.
            copyAudioTitleItem -> {
                fragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, model.audioTitleFormatted!!))
                showToast(fragment, R.string.copy_complete_audio_title)
            }
            // Audio owner group and user links are separate fields with separate items. Each open
            // and copy pair shares its field.
            openAudioSourceGroupItem -> {
                try {
                    val uri = Uri.parse(model.audioOwnerGroupLink!!)
                    fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (exception: ActivityNotFoundException) {
                    val error = fragment.getString(R.string.error_activity_not_found)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } catch (throwable: Throwable) {
                    val error = fragment.getString(R.string.error_unknown)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
            copyAudioSourceGroupItem -> {
                fragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, model.audioOwnerGroupLink!!))
                showToast(fragment, R.string.copy_complete_audio_source_group_link)
            }
            openAudioSourceUserItem -> {
                try {
                    val uri = Uri.parse(model.audioOwnerUserLink!!)
                    fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (exception: ActivityNotFoundException) {
                    val error = fragment.getString(R.string.error_activity_not_found)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } catch (throwable: Throwable) {
                    val error = fragment.getString(R.string.error_unknown)
                    fragment.viewModel.setQuery(error)
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
            copyAudioSourceUserItem -> {
                fragment.clipboardManager.setPrimaryClip(ClipData.newPlainText(null, model.audioOwnerUserLink!!))
                showToast(fragment, R.string.copy_complete_audio_source_user_link)
            }
        }
        // Returns true for every item, matched or not, so the popup treats each click as handled.
        return true
    }
}
