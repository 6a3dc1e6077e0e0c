package app.di4

import app.common.view.AppUtils
import app.notifications.state.PermissionGranted
import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment

/**
 * Chosen by kind: 0 reports PermissionGranted to the settings repository, any other kind opens
 * system settings when list a or list b is non-empty. If both are empty, nothing happens.
 */
class PermissionResultCallback(
    val fragment: NotificationSettingsFragment,
    val kind: Int,
) :
    Function1<v8.b_2, Unit> {
    override operator fun invoke(permissionResult: v8.b_2) {
        val fragment = fragment
        when (kind) {
            0 -> fragment.viewModel.settingsRepository.onEvent(PermissionGranted)
            else -> {
                // The permission was not granted: send the user to the system settings
                if (!permissionResult.a.isEmpty()) {
                    // openNotificationSettings returning false falls back to the general app
                    // settings screen.
                    if (!AppUtils.openNotificationSettings(fragment.requireContext())) {
                        AppUtils.openSettings(fragment.requireContext())
                    }
                } else {
                    // Same fallback when only list b has entries.
                    if (!permissionResult.b.isEmpty()) {
                        if (!AppUtils.openNotificationSettings(fragment.requireContext())) {
                            AppUtils.openSettings(fragment.requireContext())
                        }
                    }
                }
            }
        }
    }
}
