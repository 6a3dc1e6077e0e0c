/*
 * Reads the secure-autostart flag from preferences and emits it as one Boolean;
 * NotificationSettingsReader builds one for each collection.
 */
package autostart

import app.prefs.NotificationPreferences
import kotlinx.coroutines.flow.FlowCollector

class GetSecureAutostartFlow(
    val useCase: NotificationSettingsReader,
    val request: SecureAutostartParameters,
) {

    suspend fun emitTo(collector: FlowCollector<Boolean>) {
        // Falls back to request.secureAutostartDevice when the flag is unset;
        // ResetSecureAutostartFlow writes false to this same key.
        collector.emit(
            (useCase.repository as NotificationPreferences)
                .settings
                .getBoolean(
                    "${NotificationPreferences::class.simpleName}_secure_autostart_device_set_required",
                    request.secureAutostartDevice
                )
        )
    }
}
