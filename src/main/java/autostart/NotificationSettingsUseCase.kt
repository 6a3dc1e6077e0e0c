package autostart

import settings.NotificationSettings
import usecase.RepositorySource

/**
 * Emitters cast this repository to NotificationPreferences, so other implementations fail.
 */
class NotificationSettingsUseCase(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>()
