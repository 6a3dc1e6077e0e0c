package app.di4

import app.common.view.AppUtils
import com.github.florent37.runtimepermission.PermissionResult
import app.notifications.state.PermissionGranted
import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment

/**
 * Chosen by kind: 0 reports PermissionGranted to the settings repository, any other kind opens
 * system settings when a permission was declined (or declined forever). Otherwise nothing happens.
 */
internal class PermissionResultCallback(
    val fragment: NotificationSettingsFragment,
    val kind: Int,
) :
    Function1<PermissionResult, Unit> {
    override operator fun invoke(permissionResult: PermissionResult) {
        val fragment = fragment
        when (kind) {
            0 -> fragment.viewModel.settingsRepository.sendEvent(PermissionGranted)
            else -> {
                // The permission was not granted: send the user to the system settings
                if (!permissionResult.denied.isEmpty()) {
                    // openNotificationSettings returning false falls back to the general app
                    // settings screen.
                    if (!AppUtils.openNotificationSettings(fragment.requireContext())) {
                        AppUtils.openSystemSettings(fragment.requireContext())
                    }
                } else {
                    // Same fallback when it was only declined forever.
                    if (!permissionResult.foreverDenied.isEmpty()) {
                        if (!AppUtils.openNotificationSettings(fragment.requireContext())) {
                            AppUtils.openSystemSettings(fragment.requireContext())
                        }
                    }
                }
            }
        }
    }
}
