/*
 * Logs a Throwable through the owning GetListHandler's Crashlytics controller, tagged with that
 * handler's class name and the error's message.
 */
package app.flow3

import app.reducers.StoreException

class GetListErrorLogger(val owner: GetListHandler) {
    suspend operator fun invoke(error: Throwable) {
        owner.crashlyticsController.log(
            StoreException(
                message = "${GetListHandler::class.simpleName}\n${error.message}",
                throwable = error,
                16
            )
        )
    }
}
