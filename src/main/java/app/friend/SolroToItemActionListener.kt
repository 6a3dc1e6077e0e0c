/*
 * Handles clicks on the popup menu for one history item: it opens or copies the target or friend
 * VK link, or navigates with the friend link. Links open through an ACTION_VIEW intent. Any
 * failure is shown by passing an error string to the view model's setQuery and is recorded to
 * Crashlytics. Copying uses the fragment's dependencyLazy value as a ClipboardManager, then shows
 * a toast.
 */
package app.friend

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import app.grouphistory.menu.ClipboardToasts
import app.history.platform.FragmentNavigator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.feature.friend.history.R
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment
import android.content.ClipboardManager
import androidx.appcompat.widget.PopupMenu

class SolroToItemActionListener(
    val openUserLinkItem: MenuItem?,
    val fragment: SolroToFragment,
    val model: SolroToItemModel,
    val copyUserLinkItem: MenuItem?,
    val openFriendLinkItem: MenuItem?,
    val copyFriendLinkItem: MenuItem?,
    val showProfileItem: MenuItem?
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The click is matched against each stored MenuItem by equality, and the first match wins.
        // A stored null never matches, and a click matching no item does nothing.
        when (item) {
            openUserLinkItem -> {
                try {
                    // The !! is inside the try, so a null link throws NullPointerException and
                    // ends in the unknown-error message.
                    fragment.requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(model.targetVkUserLink!!)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    fragment.viewModel.setQuery(fragment.getString(R.string.error_activity_not_found))
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (t: Throwable) {
                    fragment.viewModel.setQuery(fragment.getString(R.string.error_unknown))
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }

            // The copy branches have no try, so a null link or a non-ClipboardManager dependency
            // throws out of the listener.
            copyUserLinkItem -> {
                (fragment.dependencyLazy.value as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, model.targetVkUserLink!!))
                ClipboardToasts.showCopiedToClipboard(fragment, R.string.copy_complete_target_vk_user_link)
            }

            openFriendLinkItem -> {
                try {
                    fragment.requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(model.friendVkUserLink!!)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    fragment.viewModel.setQuery(fragment.getString(R.string.error_activity_not_found))
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (t: Throwable) {
                    fragment.viewModel.setQuery(fragment.getString(R.string.error_unknown))
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }

            copyFriendLinkItem -> {
                (fragment.dependencyLazy.value as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, model.friendVkUserLink!!))
                ClipboardToasts.showCopiedToClipboard(fragment, R.string.copy_complete_friend_vk_user_link)
            }

            // This uses the friend link, and its !! has no catch.
            showProfileItem -> {
                FragmentNavigator.navigate(
                    fragment,
                    SolroToToTargetAddAction(model.friendVkUserLink!!)
                )
            }
        }
        // The listener returns true even for unmatched items, so every click counts as handled.
        return true
    }
}
