package app.navigation

import android.view.MenuItem
import authdialog.FragmentCallback
import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment
import app.dialog.ConfirmDialog
import app.logout.LogoutConfirmDialog
import navigator.navigate

/**
 * type selects the action: 0 navigates to the profile menu, and any other value opens the logout
 * confirmation.
 */
internal class ProfileMenuItemListener(
    val profileFragment: ProfileFragment,
    val type: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (type) {
        0 -> {
            navigate(
                fragment = profileFragment,
                action = ActionProfileFragmentToUserAuthorizationDialogFragment()
            )
            true
        }
        else -> {
            with(profileFragment) {
                // Only one logout dialog is created at a time
                if (confirmDialog == null) {
                    val dialog = LogoutConfirmDialog(
                        requireContext(),
                        FragmentCallback(this, 1)
                    )
                    ConfirmDialog.show(dialog)
                    // The dialog is stored after it is shown, so repeated taps create nothing
                    // while confirmDialog stays non-null.
                    confirmDialog = dialog
                }
            }
            
            // Both branches report the click as consumed.
            true
        }
    }
}
