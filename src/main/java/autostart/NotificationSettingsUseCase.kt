/*
 * Wraps a single notification-setting write in a cold flow; each collection repeats the write,
 * then emits Unit.
 */
package autostart

import app.settings.NotificationSettings
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationSettingsUseCase(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>() {

    /**
     * Switches one notification setting on or off.
     */
    operator fun invoke(parameters: SetNotificationParams): Flow<Unit> = flow {
        // The cast in the emitter needs repository to be NotificationPreferences.
        SetNotificationEnabledEmitter(parameters, this@NotificationSettingsUseCase).emitTo(this)
    }
}
