package app.navigation2

import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the notification-settings alert while the main screen is started; the screens' toolbars
 * show it (bell icon), this collector only logs it.
 */
object MainPopupHandler : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Logger.log("SETTINGS POPUP: $value", MainPopupHandler::class.simpleName!!)
    }
}
