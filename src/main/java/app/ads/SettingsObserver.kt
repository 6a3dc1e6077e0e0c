package app.ads

import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the message of every "VkAccountAccessLost" answer while the main screen's view model
 * lives; the start-up controller acts on the same events, this collector only logs them.
 */
object SettingsObserver : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        Logger.log("VK ACCOUNT ACCESS LOST: ${value.orEmpty()}", SettingsObserver::class.simpleName!!)
    }
}
