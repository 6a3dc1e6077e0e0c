package autostart

import settings.NotificationSettings
import usecase.RepositorySource

/**
 * Readers cast this repository to NotificationPreferences, so other implementations fail.
 */
class NotificationSettingsReader(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>()
