/*
 * Handles clicks in a group-history item's popup menu by comparing the clicked item with the four
 * menu items it was built with. The open entries start a view intent for the item's user or group
 * link. The copy entries put that link on the clipboard and call ClipboardToasts.show with the
 * matching copy-complete string. When an open fails, it is recorded to Firebase Crashlytics and an
 * error text goes to the view model's setQuery.
 */
package app.grouphistory.menu

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel
import com.ru.notifications.vk.feature.group.history.R
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import android.content.ClipboardManager
import androidx.appcompat.widget.PopupMenu

class GroupHistoryItemMenuListener(
    private val openUserItem: MenuItem?,
    private val fragment: GroupHistoryFragment,
    private val itemModel: GroupHistoryItemModel,
    private val copyUserItem: MenuItem?,
    private val openGroupItem: MenuItem?,
    private val copyGroupItem: MenuItem?,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Items are compared with ==, so a null menu item never matches the non-null clicked item
        // and its branch is skipped.
        if (item == openUserItem) {
            // A null link makes !! throw NullPointerException, which the Throwable catch below
            // handles with the unknown-error text.
            try {
                val context = fragment.requireContext()
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(itemModel.targetVkUserLink!!))
                )
            } catch (exception: ActivityNotFoundException) {
                // This catch must come before the Throwable one, because the first matching catch
                // wins and it would otherwise fall into the general branch.
                fragment.viewModel.setQuery(fragment.getString(R.string.error_activity_not_found))
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (exception: Throwable) {
                fragment.viewModel.setQuery(fragment.getString(R.string.error_unknown))
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        } else if (item == copyUserItem) {
            (fragment.dependencyLazy.value as ClipboardManager).setPrimaryClip(ClipData.newPlainText(
                null,
                itemModel.targetVkUserLink!!
            ))
            ClipboardToasts.show(
                fragment = fragment,
                text = R.string.copy_complete_target_vk_user_link
            )
        } else if (item == openGroupItem) {
            // Same steps as the user link, applied to the group link.
            try {
                val context = fragment.requireContext()
                context.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(itemModel.targetVkGroupLink!!)
                ))
            } catch (exception: ActivityNotFoundException) {
                fragment.viewModel.setQuery(fragment.getString(R.string.error_activity_not_found))
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (exception: Throwable) {
                fragment.viewModel.setQuery(fragment.getString(R.string.error_unknown))
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        } else if (item == copyGroupItem) {
            (fragment.dependencyLazy.value as ClipboardManager).setPrimaryClip(ClipData.newPlainText(
                null,
                itemModel.targetVkGroupLink!!
            ))
            ClipboardToasts.show(
                fragment = fragment,
                text = R.string.copy_complete_target_vk_group_link
            )
        }
        // The click counts as handled even when no item matched.
        return true
    }
}
