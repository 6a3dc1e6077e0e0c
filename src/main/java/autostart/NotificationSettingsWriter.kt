package autostart

import settings.NotificationSettings
import usecase.RepositorySource

/**
 * Writers cast this repository to NotificationPreferences, so other implementations fail.
 */
class NotificationSettingsWriter(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>()
