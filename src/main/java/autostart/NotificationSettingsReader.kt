/*
 * Wraps the secure-autostart read in a cold flow that emits one value each time it is collected.
 */
package autostart

import app.settings.NotificationSettings
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationSettingsReader(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>() {

    /**
     * Reads whether the device still needs its autostart set.
     */
    operator fun invoke(parameters: SecureAutostartParameters): Flow<Boolean> = flow {
        // The cast inside emitTo needs repository to be NotificationPreferences.
        GetSecureAutostartFlow(this@NotificationSettingsReader, parameters).emitTo(this)
    }
}
