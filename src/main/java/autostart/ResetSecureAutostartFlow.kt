/*
 * Clears the secure-autostart flag by writing false under its preferences key, then signals
 * completion with Unit.
 */
package autostart

import app.prefs.NotificationPreferences
import kotlinx.coroutines.flow.FlowCollector

class ResetSecureAutostartFlow(
    val useCase: NotificationSettingsWriter,
    val params: SecureDevicesAutostartParameters,
) {
    suspend fun emitTo(collector: FlowCollector<Unit>) {
        // This key must stay equal to the one GetSecureAutostartFlow reads.
        with((useCase.repository as NotificationPreferences)) {
            settings.putBoolean(
                "${NotificationPreferences::class.simpleName}_secure_autostart_device_set_required",
                false
            )
        }
        collector.emit(Unit)
    }
}
