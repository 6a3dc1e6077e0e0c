/*
 * Wraps clearing the secure-autostart flag in a cold flow; collecting writes false and emits Unit,
 * so nothing changes until the flow is collected.
 */
package autostart

import app.settings.NotificationSettings
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationSettingsWriter(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>() {

    /**
     * Records that the device no longer needs its autostart set.
     */
    operator fun invoke(parameters: SecureDevicesAutostartParameters): Flow<Unit> = flow {
        // Collecting again just rewrites false.
        ResetSecureAutostartFlow(this@NotificationSettingsWriter, parameters).emitTo(this)
    }
}
