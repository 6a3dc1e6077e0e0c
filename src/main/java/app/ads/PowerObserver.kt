package app.ads

import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the notification-settings alert (permission, autostart, battery optimization) after each
 * load while the main screen's view model lives; the screens show it, this collector only logs it.
 */
object PowerObserver : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Logger.log("NOTIFICATION SETTINGS ALERT: $value", PowerObserver::class.simpleName!!)
    }
}
